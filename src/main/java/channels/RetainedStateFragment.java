package channels;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/*This fragment is retained across configuration changes such as
 * screen rotation and keeps the ChannelState data model.*/

public class RetainedStateFragment extends Fragment {
    public ChannelState channelState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This keeps this instance and its channelState across activity recreation on
        // configuration change. The state is still lost if the process dies.
        setRetainInstance(true);
    }

    public ChannelState getChannelState() {
        return channelState;
    }

    public void setChannelState(ChannelState channelState) {
        this.channelState = channelState;
    }
}
