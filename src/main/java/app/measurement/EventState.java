/*
 * Holds per-index evaluation state for one app id and serializes it into an Event. The state is
 * two bit sets, a map holding one value per index, and a map holding a list of values per index.
 * One constructor restores this state from earlier results, and the other starts it empty. update
 * merges an AudienceFilter result into the index given by its filter type. toProto then builds the
 * Event from whatever has been merged so far.
 */
package app.measurement;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.analytics.frontend.Event;
import app.analytics.frontend.EventBatch;
import app.analytics.frontend.EventResultBuilder;
import app.analytics.frontend.EventItem;
import app.analytics.frontend.EventItemBuilder;
import app.analytics.frontend.FlagValues;
import app.analytics.frontend.FlagValuesBuilder;
import app.analytics.frontend.Options;
import app.analytics.frontend.SingleValueBuilder;

public final class EventState
{

    /**
     * Restores state from earlier results. Both bit sets and the timestamp map are kept by
     * reference. Each entry of map1 is wrapped in a new one-element list so update can append to
     * it later. useDefault is false here, and marker is not used.
     */
    public EventState(EventHost eventstate, String s, EventBatch eventbatch, BitSet bitset, BitSet bitset1, Map map, Map map1, 
            Marker marker)
    {
        host = eventstate;
        appId = s;
        values = bitset;
        present = bitset1;
        timestamps = map;
        eventTimestamps = new ArrayMap();
        Integer integer;
        ArrayList arraylist;
        for(Iterator iterator = map1.keySet().iterator(); iterator.hasNext(); eventTimestamps.put(integer, arraylist))
        {
            integer = (Integer)iterator.next();
            arraylist = new ArrayList();
            arraylist.add((Long)map1.get(integer));
        }

        useDefault = false;
        settings = eventbatch;
    }

    /**
     * Starts empty state for an app id with no earlier results. useDefault is true, and settings
     * stays null, so toProto leaves settings unset.
     */
    public EventState(EventHost eventstate, String s, Marker marker)
    {
        host = eventstate;
        appId = s;
        useDefault = true;
        values = new BitSet();
        present = new BitSet();
        timestamps = new ArrayMap();
        eventTimestamps = new ArrayMap();
    }

    /**
     * Returns the live values bit set, so changes made through it affect this state.
     */
    public static BitSet valuesOf(EventState eventstate)
    {
        return eventstate.values;
    }

    /**
     * Builds an Event tagged with index i. Both bit sets are converted with Strings.toList. Each
     * non-null timestamp becomes a key/value item, and each eventTimestamps entry becomes a
     * FlagValues holding its key and its list.
     */
    @NonNull
    public final Event toProto(int i)
    {
        EventResultBuilder eventbuilder = Event.newBuilder();
        eventbuilder.setIndex(i);
        eventbuilder.setUseDefault(useDefault);
        if(settings != null)
            eventbuilder.setSettings(settings);
        FlagValuesBuilder eventbatchbuilder = EventBatch.newBuilder();
        eventbatchbuilder.addAllItems(Strings.toList(values));
        eventbatchbuilder.addAllNames(Strings.toList(present));
        ArrayList obj;
        List list;
        if(timestamps == null)
        {
            obj = null;
        } else
        {
            obj = new ArrayList(timestamps.size());
            Iterator iterator = timestamps.keySet().iterator();
            while(iterator.hasNext())
            {
                Integer integer1 = (Integer)iterator.next();
                int j = integer1.intValue();
                Long long1 = (Long)timestamps.get(Integer.valueOf(j));
                // Indexes whose timestamp is null are skipped rather than written as items.
                if(long1 != null)
                {
                    EventItemBuilder eventitembuilder = EventItem.newBuilder();
                    eventitembuilder.setKey(j);
                    eventitembuilder.setValue(long1);
                    obj.add((EventItem)eventitembuilder.build());
                }
            }

        }
        if(obj != null)
            eventbatchbuilder.addAllEntries(obj);
        if(eventTimestamps == null)
        {
            list = Collections.emptyList();
        } else
        {
            list = new ArrayList(eventTimestamps.size());
            Iterator iterator1 = eventTimestamps.keySet().iterator();
            while(iterator1.hasNext())
            {
                SingleValueBuilder singlevaluebuilder = FlagValues.newBuilder();
                Integer integer2 = (Integer)iterator1.next();
                singlevaluebuilder.setValue(Integer.valueOf(integer2.intValue()));
                List list1 = (List)eventTimestamps.get(integer2);
                if(list1 != null)
                {
                    // Sorting changes the stored list itself, so later updates append to an
                    // already sorted list.
                    Collections.sort(list1);
                    singlevaluebuilder.addAllValues(list1);
                }
                // An index whose list is null still gets a FlagValues entry carrying only its key.
                list.add((FlagValues)singlevaluebuilder.build());
            }
        }
        eventbatchbuilder.addAllValues(list);
        eventbuilder.setValues(eventbatchbuilder);
        return (Event)eventbuilder.build();
    }

    /**
     * Each field of the filter is applied only when it is non-null. matchResult sets the present
     * bit at the filter-type index, and strictMatch sets the values bit at that index.
     */
    public final void update(@NonNull AudienceFilter audiencefilter)
    {
        int i = audiencefilter.getFilterType();
        if(audiencefilter.matchResult != null)
            present.set(i, audiencefilter.matchResult.booleanValue());
        if(audiencefilter.strictMatch != null)
            values.set(i, audiencefilter.strictMatch.booleanValue());
        if(audiencefilter.minValue != null)
        {
            Long long1 = (Long)timestamps.get(Integer.valueOf(i));
            // Divides by 1000 and stores the result only when it is larger, so the map keeps the
            // maximum. For example, 5500 followed by 4000 gives 5, then 4, and leaves 5.
            long l = audiencefilter.minValue.longValue() / 1000L;
            if(long1 == null || l > long1.longValue())
                timestamps.put(Integer.valueOf(i), Long.valueOf(l));
        }
        if(audiencefilter.maxValue != null)
        {
            List list = (List)eventTimestamps.get(Integer.valueOf(i));
            // Creates and registers the list on first use so that later calls append to the same
            // list.
            if(list == null)
            {
                list = new ArrayList();
                eventTimestamps.put(Integer.valueOf(i), list);
            }
            // A match-all filter discards earlier entries before the new one is added. With the
            // bundle-timestamp flag on, a negated filter also discards them.
            if(audiencefilter.isMatchAll())
                list.clear();
            Options.refresh();
            if(((InitializableComponent) host).app.getConfig().getBoolean(appId, FlagRegistry.useBundleTimestampForEventCount) && audiencefilter.isNegated())
                list.clear();
            Options.refresh();
            // With the flag off, every value is appended, duplicates included. With it on, a value
            // already present is skipped. For example, maxValue 3200 given twice leaves a single
            // entry of 3.
            if(!((InitializableComponent) host).app.getConfig().getBoolean(appId, FlagRegistry.useBundleTimestampForEventCount))
            {
                list.add(Long.valueOf(audiencefilter.maxValue.longValue() / 1000L));
                return;
            }
            Long long2 = Long.valueOf(audiencefilter.maxValue.longValue() / 1000L);
            if(!list.contains(long2))
                list.add(long2);
        }
    }

    public final EventHost host;
    public String appId;
    /**
     * The batch passed to the restoring constructor, or null for fresh state.
     */
    public EventBatch settings;
    public BitSet values;
    public BitSet present;
    /**
     * Maps an index to a single value, kept as the largest minValue / 1000 seen by update.
     */
    public Map timestamps;
    /**
     * Maps an index to a list of maxValue / 1000 values, which toProto sorts in place.
     */
    public Map eventTimestamps;
    public boolean useDefault;
}
