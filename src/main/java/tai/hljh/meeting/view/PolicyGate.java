/*
 * Builds a message with two tappable links that open PrivacyActivity, type 1 for the user
 * agreement and 0 for the privacy policy, and shows it in a dialog that cannot be cancelled, so
 * the user must press one of the two buttons. Only 同意 writes agreed to the policy preferences; 不同意
 * writes nothing, so the dialog comes back on the next call.
 */
package tai.hljh.meeting.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import tai.hljh.meeting.activty.PrivacyActivity;

/**
 * The first-launch consent dialog. Agreeing is remembered, so it shows only until the user agrees.
 */
public class PolicyGate {
    public interface PolicyListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * Returns true when the dialog was shown, false once the user has agreed.
     */
    public static boolean showIfNeeded(Activity activity, PolicyListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("policy", Context.MODE_PRIVATE);
        if (prefs.getBoolean("agreed", false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请阅读");
        appendLink(text, "《用户协议》", activity, 1);
        text.append("和");
        appendLink(text, "《隐私政策》", activity, 0);
        text.append("，同意后开始使用。");
        TextView message = new TextView(activity);
        // Padding is in raw pixels, not dp.
        message.setPadding(48, 32, 48, 0);
        message.setText(text);
        // Without a LinkMovementMethod the ClickableSpans would not receive taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    prefs.edit().putBoolean("agreed", true).apply();
                    // apply writes the flag asynchronously; onAgree runs right after, and listener
                    // must be non-null for either button.
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onDisagree())
                .show();
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, String label, Activity activity, int type) {
        // The start is taken before appending, so the span covers exactly the label;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended after it, such as 和, out of the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
