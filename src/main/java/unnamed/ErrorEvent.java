/*
 * Records a throwable's printed stack trace and an action code as an error event, and writes both
 * into a JSON object under short keys. For action codes 2 and 3 it also has an EventSender write
 * details of the stored thread.
 */
package unnamed;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorEvent extends BaseEvent {
    public String errorStack;
    public int errorAction;

    /**
     * Stays null when the constructor without a thread argument is used.
     */
    public Thread thread = null;

    public ErrorEvent(final Context context, final int sessionId, final int errorAction, final Throwable throwable, final AppConfig config) {
        super(context, sessionId, config);
        this.setError(errorAction, throwable);
    }
    
    public ErrorEvent(final Context context, final int sessionId, final int errorAction, final Throwable throwable, final Thread thread, final AppConfig config) {
        super(context, sessionId, config);
        this.setError(errorAction, throwable);
        this.thread = thread;
    }
    
    @Override
    public EventType getEventType() {
        return EventType.ERROR;
    }
    
    @Override
    public boolean fillJson(final JSONObject object) throws JSONException {
        JsonUtils.putString(object, "er", this.errorStack);
        object.put("ea", this.errorAction);
        // Only codes 2 and 3 add thread data, and the thread passed here is null if the event was
        // built without one.
        if(this.errorAction == 2 || this.errorAction == 3){
            new EventSender(context).writeThread(object, this.thread);
        }
        return true;
    }

    /**
     * A null throwable changes nothing, so errorStack stays null and errorAction keeps its default
     * of 0. The action is recorded only together with a stack.
     */
    public final void setError(final int action, final Throwable throwable) {
        if (throwable != null) {
            final StringWriter stringWriter = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            this.errorStack = stringWriter.toString();
            this.errorAction = action;
            printWriter.close();
        }
    }
}
