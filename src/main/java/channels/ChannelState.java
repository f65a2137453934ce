/*
 * Plain mutable holder pairing one channel record with two integers, with no checks on any value.
 */
package channels;

import com.solveno.dvex.clientes.db.ChannelData;

/*this class holds channel data together with a position and a count*/
public class ChannelState {
    /**
     * Null until setChannelData is called; position and count start at 0.
     */
    public ChannelData channelData;
    public int position;
    public int count;

    public ChannelData getChannelData() {
        return channelData;
    }

    public int getCount() {
        return count;
    }


    public int getPosition() {
        return position;
    }

    public void setChannelData(ChannelData channelData) {
        this.channelData = channelData;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
