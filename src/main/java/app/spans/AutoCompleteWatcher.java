/*
 * Debounces typing in an EditText. While enabled, each edit drops any pending request and tells
 * the listener to clear its suggestions. If the text is non-empty, it then schedules message 1 on
 * DelayHandler after delayMs. When that message arrives, the handler calls requestAutoComplete,
 * which passes the EditText's current text to onAutoComplete. For example, with the default 700
 * ms, edits at 0 ms and 300 ms yield one request at 1000 ms carrying the later text.
 */
package app.spans;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public class AutoCompleteWatcher implements TextWatcher {
    public EditText editText;
    /**
     * Starts off, so nothing is scheduled until setEnabled(true).
     */
    public boolean enabled = false;
    public DelayHandler handler;
    public int delayMs = 700;
    public AutoCompleteListener listener;

    public AutoCompleteWatcher(EditText editText){
        this.editText = editText;
        this.handler = new DelayHandler(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!enabled){
            return;
        }

        handler.removeMessages(1);

        if (listener != null){
            listener.onAutoCompleteClear();
        }

        if (s.length() > 0){
            handler.sendEmptyMessageDelayed(1, this.delayMs);
        }
    }

    /**
     * Disabling cancels any pending request and clears suggestions; enabling only cancels the
     * pending request.
     */
    public void setEnabled(boolean enabled){
        this.enabled = enabled;

        handler.removeMessages(1);

        if (!enabled && listener != null){
            listener.onAutoCompleteClear();
        }
    }

    public void setOnRequestAutoCompleteListener(AutoCompleteListener listener) {
        this.listener = listener;
    }

    public void requestAutoComplete(){
        if (!enabled){
            return;
        }

        if (listener != null){
            String text = editText.getText().toString();

            listener.onAutoComplete(text);
        }
    }

    /**
     * Holds its owner weakly so a queued message does not keep the watcher alive. The no-argument
     * Handler constructor binds it to the Looper of the thread that builds the watcher.
     */
    public static class DelayHandler extends Handler{
        public WeakReference<AutoCompleteWatcher> ownerRef;

        public DelayHandler(AutoCompleteWatcher owner){
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                AutoCompleteWatcher owner = ownerRef.get();
                if (owner != null){
                    owner.requestAutoComplete();
                }
            }
        }
    }

    public interface AutoCompleteListener{
        void onAutoComplete(String text);
        void onAutoCompleteClear();
    }
}
