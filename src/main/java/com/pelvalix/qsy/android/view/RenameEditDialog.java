/*
 * A dialog that asks for a recording name and passes it to ResultListener with ".wav" appended.
 * Cancel only dismisses. The constructor sets no content and binds nothing. edit and the click
 * handlers exist only after a layout holding those ids has been set and bound through
 * RenameEditDialog$$ViewBinder.
 */
package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.util.ToastUtil;

public class RenameEditDialog extends Dialog {

    protected RenameEditDialog(Context context) {
        super(context);
    }

    // 结果回传接口Listener
    public interface ResultListener {
        void onNameEntered(String name);
    }

    @Bind(R.id.edit)
    EditText edit;
    private ResultListener listener;

    public void setResultListener(ResultListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.cancelBt, R.id.checkBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBt:
                dismiss();
                break;
            case R.id.checkBt:
                // Trimming means input of only spaces counts as empty. In that case the toast
                // appears and the dialog stays open for another try.
                String name = edit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShortToast("录音名字不能为空!");
                } else {
                    // The suffix is added even when the user typed it: "take1" becomes
                    // "take1.wav", and "x.wav" becomes "x.wav.wav".
                    name = name + ".wav";
                    // The listener is optional, and the dialog closes after any non-empty name
                    // whether or not a listener was set.
                    if (listener != null) {
                        listener.onNameEntered(name);
                    }
                    dismiss();
                }
                break;
        }
    }
}
