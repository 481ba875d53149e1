/*
 * Dialog that asks for a recording name and reports the outcome to an optional AudioEditListener.
 * Confirm turns the trimmed name into a .wav file name, cancel only notifies, and both dismiss the
 * dialog.
 */
package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.util.ToastUtil;

public class AudioEditDialog extends Dialog {
    private AudioEditListener listener;

    public void setListener(AudioEditListener listener) {
        this.listener = listener;
    }

    @Bind(R.id.edit)
    EditText edit;


    protected AudioEditDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.cancel_tv, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Trimming first means a name of only spaces counts as empty, which shows a toast
                // and keeps the dialog open; "take 1 " becomes "take 1.wav".
                String name=edit.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    ToastUtil.showShortToast("\u5f55\u97f3\u540d\u5b57\u4e0d\u80fd\u4e3a\u7a7a!");
                    return;
                }
                String fileName=name+ ".wav";
                if (listener!=null){
                    listener.onConfirm(fileName);
                }
                dismiss();
                break;
            case R.id.cancel_tv:
                if (listener!=null){
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }


    /**
     * Returning false without calling super skips the default back-key handling, so the back key
     * neither dismisses the dialog nor calls onCancel.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public interface AudioEditListener {
        void onCancel();

        void onConfirm(String fileName);
    }

}
