/*
 * A dialog that asks for a video name and passes it to ResultListener with ".mp4" appended. Cancel
 * only dismisses. The constructor sets no content and binds nothing. edit and the click handlers
 * exist only after a layout holding those ids has been set and bound through
 * RenameVedioEditDialog$$ViewBinder.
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

public class RenameVedioEditDialog extends Dialog {

    protected RenameVedioEditDialog(Context context) {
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
                    ToastUtil.showShortToast("视频名字不能为空!");
                } else {
                    // The suffix is added unconditionally: "clip" becomes "clip.mp4", and "a.mp4"
                    // becomes "a.mp4.mp4".
                    name = name + ".mp4";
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
