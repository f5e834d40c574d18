// Stand-in for QMUI's dialog and its builders: a plain Dialog with title, message or field, and buttons.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import g.d.a.p.e_2;

public class b extends Dialog {
    public b(Context context) {
        super(context);
    }

    /** Shared builder; B is the concrete builder so chained calls keep its type. */
    public abstract static class Builder<B extends Builder<B>> {
        protected final Context context;
        private CharSequence title;
        private final List<CharSequence> texts = new ArrayList<>();
        private final List<Integer> icons = new ArrayList<>();
        private final List<c.b> listeners = new ArrayList<>();

        protected Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        protected final B self() {
            return (B) this;
        }

        /** The view between the title and the buttons. */
        protected abstract View content();

        public B t(CharSequence title) {
            this.title = title;
            return self();
        }

        public B c(CharSequence text, c.b listener) {
            return b(0, text, 0, listener);
        }

        public B b(int iconRes, CharSequence text, int prop, c.b listener) {
            // The prop argument is ignored, so every button looks alike, whereas QMUI uses it to
            // pick the action's style.
            icons.add(iconRes);
            texts.add(text);
            listeners.add(listener);
            return self();
        }

        /** Builds the dialog and shows it. */
        public com.qmuiteam.qmui.widget.dialog.b u() {
            final com.qmuiteam.qmui.widget.dialog.b dialog = new com.qmuiteam.qmui.widget.dialog.b(context);
            int pad = e_2.a(context, 20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 2);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setPadding(0, 0, 0, pad / 2);
                root.addView(titleView);
            }
            root.addView(content());
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.END);
            for (int i = 0; i < texts.size(); i++) {
                final int index = i;
                Button button = new Button(context);
                button.setText(texts.get(i));
                if (icons.get(i) != 0) button.setCompoundDrawablesWithIntrinsicBounds(icons.get(i), 0, 0, 0);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        c.b listener = listeners.get(index);
                        if (listener != null) listener.a(dialog, index);
                    }
                });
                row.addView(button);
            }
            root.addView(row);
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }
    }

    /** Message dialog builder. */
    public static class b_2 extends Builder<b_2> {
        private CharSequence message;

        public b_2(Context context) {
            super(context);
        }

        public b_2 A(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        protected View content() {
            TextView view = new TextView(context);
            view.setText(message);
            return view;
        }
    }

    /** Edit-text dialog builder. */
    public static class a extends Builder<a> {
        private final EditText editText;

        public a(Context context) {
            super(context);
            editText = new EditText(context);
        }

        public a E(CharSequence hint) {
            editText.setHint(hint);
            return this;
        }

        public a D(int inputType) {
            editText.setInputType(inputType);
            return this;
        }

        public EditText C() {
            return editText;
        }

        @Override
        protected View content() {
            return editText;
        }
    }
}
