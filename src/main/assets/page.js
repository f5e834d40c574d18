// The functions PrivacyActivity calls on each finished page: fill in the company and app names, and the notice.
function fill(selector, text) {
    var els = document.querySelectorAll(selector);
    for (var i = 0; i < els.length; i++) { els[i].textContent = text; }
}
function setCompany(name) { fill(".company", name); }
function textModify(name) { fill(".appname", name); }
function setNotice(text) {
    document.getElementById("notice").textContent = text;
}
