/*
 * Android handler bound to the given looper. It hands every incoming message, together with its
 * owning connection, to MessengerConnection.handleReply.
 */
package cast.ipc;

import android.os.Looper;
import android.os.Message;

import app.binder.LooperHandler;

public final class ReplyHandler extends LooperHandler
{
    public final MessengerConnection owner;
    public ReplyHandler(MessengerConnection queue, Looper looper) {
        super(looper);
        this.owner = queue;
    }

    @Override
    public final void handleMessage(Message msg) {
        MessengerConnection.handleReply(this.owner, msg);
    }
}
