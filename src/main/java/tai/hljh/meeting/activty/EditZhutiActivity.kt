/*
 * Edits the list of options stored under one title. loadContent joins the content of each saved
 * ZhutiContent into the text box, one option per line. saveContent replaces every row for that
 * title with one row per non-empty line. The title comes from the intent extra set by startEditor
 * and must be read before loadContent runs.
 */
package tai.hljh.meeting.activty

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import org.jetbrains.anko.startActivity
import org.litepal.LitePal

import tai.hljh.meeting.R
import tai.hljh.meeting.ad.AdActivity
import tai.hljh.meeting.entity.ZhutiContent

class EditZhutiActivity : AdActivity() {
    private var title=""
    override fun getLayoutId(): Int = R.layout.activity_edit_zhuti

    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topbar).o().setOnClickListener {
            finish()
        }
        findViewById<QMUITopBarLayout>(R.id.topbar).u("编辑选项")
      findViewById<QMUIAlphaImageButton>(R.id.btnSave).setOnClickListener {  saveContent()     }
        title = intent.getStringExtra("title").toString()
        loadContent()

        intent.getBooleanExtra("isintnt",false)
        showBanner(findViewById<FrameLayout>(R.id.bannerView), findViewById<ViewGroup>(R.id.bannerView2))
    }

    private fun loadContent() {
        val zhutiContents = LitePal.where("title = ?", title).find(ZhutiContent::class.java)
        var str = ""
        zhutiContents.forEach {
            // Each entry is followed by a newline, so ["A","B"] becomes "A\nB\n". The trailing
            // newline is removed by trim on save.
            str += "${it.content}\n"
        }
        findViewById<EditText>(R.id.etContent).setText(str)
    }

    private fun saveContent() {
        val content = findViewById<EditText>(R.id.etContent).text.toString().trim();
        if(content.isEmpty()){
            showErrorTip(findViewById<QMUITopBarLayout>(R.id.topbar),"请输入内容选项")
            return
        }
        val split = content.split("\n")
        // The count is taken from lines: "A\nB" gives 2 and passes, while "A" alone is rejected.
        if(split.size<2){
            showErrorTip(findViewById<QMUITopBarLayout>(R.id.topbar),"内容选项不能少于2个")
            return
        }

        // One timestamp is shared by every row written in this save, so they all carry the same
        // ztSysId.
        val time = System.currentTimeMillis()
        // Old rows are deleted before inserting, so saving again replaces the list instead of
        // adding to it.
        LitePal.deleteAll(ZhutiContent::class.java,"title = ?",title)
        split.forEach {
            // Blank lines, as in "A\n\nB", are skipped instead of being saved as empty options.
            if(it.isEmpty()) return@forEach
            val zhutiContent = ZhutiContent()
            zhutiContent.content = it
            zhutiContent.ztSysId = time
            zhutiContent.title = title
            zhutiContent.save()
        }
        showSuccessTip(findViewById<QMUITopBarLayout>(R.id.topbar),"保存成功")
        finish()
    }


    companion object {
        /**
         * Puts title, isEdit and isintnt extras on the intent. initViews reads title and isintnt.
         */
        fun startEditor(context: Context, title:String,isint:Boolean){
            context.startActivity<EditZhutiActivity>(Pair("title",title),
                    Pair("isEdit",true),Pair("isintnt",isint))
        }
    }
}
