package cast.ipc;

import android.os.Looper;
import android.os.Message;

import app.os.BaseHandler;

/**
 * Runs on the given looper and hands every message to the owner queue.
 */
public final class ReplyHandler extends BaseHandler
{
    public final MediaQueue owner;
    public ReplyHandler(MediaQueue queue, Looper looper) {
        super(looper);
        this.owner = queue;
    }

    @Override
    public final void handleMessage(Message msg) {
        MediaQueue.handleReply(this.owner, msg);
    }
}
