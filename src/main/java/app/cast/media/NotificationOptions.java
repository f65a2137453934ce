/*
 * Carries the settings for a cast media notification: which actions appear, which of them show in
 * the compact view, the skip step, the activity to open, and resource ids for icons and labels. It
 * can also write those settings into an Android Parcel. The nested Builder gathers defaults,
 * looking up each resource id by name through ResourceProvider. Its build() hands everything to
 * the constructor, which copies the list and array it is given and turns the optional binder into
 * an actions service. After construction every instance field is final, and writeToParcel emits
 * them as numbered fields 2 to 35 between a header begin call and an end call.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.media.internal.ResourceProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.parcel.AbstractSafeParcelable;

import app.parcel.ParcelWriter;

import app.analytics.FixedList;

public class NotificationOptions extends AbstractSafeParcelable {
	/**
	 * Default action list the Builder starts from: toggle playback at index 0 and stop casting at
	 * index 1, the two positions the default compact view indices point to.
	 */
	public static final FixedList ACTIONS = FixedList.of(
		"com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
		"com.google.android.gms.cast.framework.action.STOP_CASTING"
	);
	/**
	 * Indices refer to positions in the action list, so {0, 1} selects both default actions for
	 * the compact view. getDefaultCompactViewIndices returns this same array object to every
	 * Builder, and only the constructor's copy keeps an instance from sharing it.
	 */
	public static final int[] DEFAULT_COMPACT_VIEW_INDICES = {0, 1};
	@NonNull
	public static final Parcelable.Creator<NotificationOptions> CREATOR = new MediaStatusCreator();
	/**
	 * Raw List, filled as a fresh ArrayList in the constructor; getActionNames hands out this
	 * instance itself rather than a copy.
	 */
	public final List actionNames;
	public final int[] compactViewIndices;
	/**
	 * Skip step in milliseconds; the Builder default of 10000 is ten seconds.
	 */
	public final long skipStepMs;
	public final String targetActivityClassName;
	/**
	 * Drawable resource ids from here through disconnectDrawableResId; each is 0 when the
	 * Builder's lookup by name found nothing.
	 */
	public final int smallIconDrawableResId;
	public final int stopLiveStreamDrawableResId;
	public final int pauseDrawableResId;
	public final int playDrawableResId;
	public final int skipNextDrawableResId;
	public final int skipPrevDrawableResId;
	public final int forwardDrawableResId;
	public final int forward10DrawableResId;
	public final int forward30DrawableResId;
	public final int rewindDrawableResId;
	public final int rewind10DrawableResId;
	public final int rewind30DrawableResId;
	public final int disconnectDrawableResId;
	/**
	 * Dimension and string resource ids; build() always fills these by name lookup, and the
	 * Builder has no fields for them, so unlike the drawables they cannot be overridden before
	 * building.
	 */
	public final int notificationImageSizeDimenResId;
	public final int castingToDeviceStringResId;
	public final int stopLiveStreamStringResId;
	public final int pauseStringResId;
	public final int playStringResId;
	public final int skipNextStringResId;
	public final int skipPrevStringResId;
	public final int forwardStringResId;
	public final int forward10StringResId;
	public final int forward30StringResId;
	public final int rewindStringResId;
	public final int rewind10StringResId;
	public final int rewind30StringResId;
	public final int disconnectStringResId;
	public final boolean showPlayPauseButton;
	public final boolean showStopButton;
	/**
	 * Null when no binder was passed in; otherwise it is either the local service object or a
	 * proxy around a remote binder.
	 */
	@Nullable
	public final NotificationActionsService actionsProvider;

	/**
	 * Copies the list and the array, so later changes to the caller's objects, including the
	 * Builder's shared default array, do not reach this instance. A null actionNames or
	 * compactViewIndices throws a NullPointerException during the copy.
	 */
	public NotificationOptions(
		@NonNull List actionNames,
		@NonNull int[] compactViewIndices,
		long skipStepMs,
		@NonNull String targetActivityClassName,
		int smallIconDrawableResId,
		int stopLiveStreamDrawableResId,
		int pauseDrawableResId,
		int playDrawableResId,
		int skipNextDrawableResId,
		int skipPrevDrawableResId,
		int forwardDrawableResId,
		int forward10DrawableResId,
		int forward30DrawableResId,
		int rewindDrawableResId,
		int rewind10DrawableResId,
		int rewind30DrawableResId,
		int disconnectDrawableResId,
		int notificationImageSizeDimenResId,
		int castingToDeviceStringResId,
		int stopLiveStreamStringResId,
		int pauseStringResId,
		int playStringResId,
		int skipNextStringResId,
		int skipPrevStringResId,
		int forwardStringResId,
		int forward10StringResId,
		int forward30StringResId,
		int rewindStringResId,
		int rewind10StringResId,
		int rewind30StringResId,
		int disconnectStringResId,
		@Nullable IBinder actionsProvider,
		boolean showPlayPauseButton,
		boolean showStopButton
	) {
		this.actionNames = new ArrayList(actionNames);
		this.compactViewIndices = Arrays.copyOf(compactViewIndices, compactViewIndices.length);
		this.skipStepMs = skipStepMs;
		this.targetActivityClassName = targetActivityClassName;
		this.smallIconDrawableResId = smallIconDrawableResId;
		this.stopLiveStreamDrawableResId = stopLiveStreamDrawableResId;
		this.pauseDrawableResId = pauseDrawableResId;
		this.playDrawableResId = playDrawableResId;
		this.skipNextDrawableResId = skipNextDrawableResId;
		this.skipPrevDrawableResId = skipPrevDrawableResId;
		this.forwardDrawableResId = forwardDrawableResId;
		this.forward10DrawableResId = forward10DrawableResId;
		this.forward30DrawableResId = forward30DrawableResId;
		this.rewindDrawableResId = rewindDrawableResId;
		this.rewind10DrawableResId = rewind10DrawableResId;
		this.rewind30DrawableResId = rewind30DrawableResId;
		this.disconnectDrawableResId = disconnectDrawableResId;
		this.notificationImageSizeDimenResId = notificationImageSizeDimenResId;
		this.castingToDeviceStringResId = castingToDeviceStringResId;
		this.stopLiveStreamStringResId = stopLiveStreamStringResId;
		this.pauseStringResId = pauseStringResId;
		this.playStringResId = playStringResId;
		this.skipNextStringResId = skipNextStringResId;
		this.skipPrevStringResId = skipPrevStringResId;
		this.forwardStringResId = forwardStringResId;
		this.forward10StringResId = forward10StringResId;
		this.forward30StringResId = forward30StringResId;
		this.rewindStringResId = rewindStringResId;
		this.rewind10StringResId = rewind10StringResId;
		this.rewind30StringResId = rewind30StringResId;
		this.disconnectStringResId = disconnectStringResId;
		this.showPlayPauseButton = showPlayPauseButton;
		this.showStopButton = showStopButton;
		if (actionsProvider == null) {
			this.actionsProvider = null;
		} else {
			// Per the Android Binder contract, queryLocalInterface returns an object only when the
			// binder lives in this process under that descriptor. A result that implements
			// NotificationActionsService is used directly; a null or other result gets wrapped in
			// a NotificationActionsProxy around the binder.
			IInterface iface = actionsProvider.queryLocalInterface("com.google.android.gms.cast.framework.media.INotificationActionsProvider");
			this.actionsProvider = iface instanceof NotificationActionsService
				? (NotificationActionsService) iface
				: new NotificationActionsProxy(actionsProvider);
		}
	}

	public static FixedList getActions() {
		return ACTIONS;
	}

	public static int[] getDefaultCompactViewIndices() {
		return DEFAULT_COMPACT_VIEW_INDICES;
	}

	@NonNull
	public List<String> getActionNames() {
		return this.actionNames;
	}

	public int getCastingToDeviceStringResId() {
		return this.castingToDeviceStringResId;
	}

	/**
	 * Returns a new copy on every call, so a caller that edits the returned array leaves the
	 * stored indices unchanged.
	 */
	@NonNull
	public int[] getCompactViewIndices() {
		return Arrays.copyOf(this.compactViewIndices, this.compactViewIndices.length);
	}

	public int getForward10DrawableResId() {
		return this.forward10DrawableResId;
	}

	public int getDisconnectDrawableResId() {
		return this.disconnectDrawableResId;
	}

	public int getForward30DrawableResId() {
		return this.forward30DrawableResId;
	}

	public int getForwardDrawableResId() {
		return this.forwardDrawableResId;
	}

	public final int getSkipNextStringResId() {
		return this.skipNextStringResId;
	}

	public final int getRewind10StringResId() {
		return this.rewind10StringResId;
	}

	public final int getRewind30StringResId() {
		return this.rewind30StringResId;
	}

	public final int getRewindStringResId() {
		return this.rewindStringResId;
	}

	@Nullable
	public final NotificationActionsService getActionsProvider() {
		return this.actionsProvider;
	}

	public final int getSkipPrevStringResId() {
		return this.skipPrevStringResId;
	}

	public final boolean isShowStopButton() {
		return this.showStopButton;
	}

	public final boolean isShowPlayPauseButton() {
		return this.showPlayPauseButton;
	}

	public final int getPlayStringResId() {
		return this.playStringResId;
	}

	public int getRewind10DrawableResId() {
		return this.rewind10DrawableResId;
	}

	public int getRewind30DrawableResId() {
		return this.rewind30DrawableResId;
	}

	public int getRewindDrawableResId() {
		return this.rewindDrawableResId;
	}

	public int getSkipNextDrawableResId() {
		return this.skipNextDrawableResId;
	}

	public int getStopLiveStreamDrawableResId() {
		return this.stopLiveStreamDrawableResId;
	}

	public int getSmallIconDrawableResId() {
		return this.smallIconDrawableResId;
	}

	public int getSkipPrevDrawableResId() {
		return this.skipPrevDrawableResId;
	}

	public final int getPauseStringResId() {
		return this.pauseStringResId;
	}

	public final int getForwardStringResId() {
		return this.forwardStringResId;
	}

	public final int getForward10StringResId() {
		return this.forward10StringResId;
	}

	public final int getForward30StringResId() {
		return this.forward30StringResId;
	}

	public int getPauseDrawableResId() {
		return this.pauseDrawableResId;
	}

	public int getStopLiveStreamStringResId() {
		return this.stopLiveStreamStringResId;
	}

	@NonNull
	public String getTargetActivityClassName() {
		return this.targetActivityClassName;
	}

	public final int getDisconnectStringResId() {
		return this.disconnectStringResId;
	}

	public long getSkipStepMs() {
		return this.skipStepMs;
	}

	public final int getNotificationImageSizeDimenResId() {
		return this.notificationImageSizeDimenResId;
	}

	public int getPlayDrawableResId() {
		return this.playDrawableResId;
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		// The position returned here is handed to endObjectHeader after the last field, so every
		// field write has to stay between these two calls.
		int headerStart = ParcelWriter.beginObjectHeader(dest);
		ParcelWriter.writeStringListField(dest, 2, this.getActionNames(), false);
		// Written through the getter, so the array passed to the writer is a fresh copy of the
		// stored indices.
		ParcelWriter.writeIntArrayField(dest, 3, this.getCompactViewIndices(), false);
		ParcelWriter.writeLongField(dest, 4, this.getSkipStepMs());
		ParcelWriter.writeStringField(dest, 5, this.getTargetActivityClassName(), false);
		ParcelWriter.writeIntField(dest, 6, this.getSmallIconDrawableResId());
		ParcelWriter.writeIntField(dest, 7, this.getStopLiveStreamDrawableResId());
		ParcelWriter.writeIntField(dest, 8, this.getPauseDrawableResId());
		ParcelWriter.writeIntField(dest, 9, this.getPlayDrawableResId());
		ParcelWriter.writeIntField(dest, 10, this.getSkipNextDrawableResId());
		ParcelWriter.writeIntField(dest, 11, this.getSkipPrevDrawableResId());
		ParcelWriter.writeIntField(dest, 12, this.getForwardDrawableResId());
		ParcelWriter.writeIntField(dest, 13, this.getForward10DrawableResId());
		ParcelWriter.writeIntField(dest, 14, this.getForward30DrawableResId());
		ParcelWriter.writeIntField(dest, 15, this.getRewindDrawableResId());
		ParcelWriter.writeIntField(dest, 16, this.getRewind10DrawableResId());
		ParcelWriter.writeIntField(dest, 17, this.getRewind30DrawableResId());
		ParcelWriter.writeIntField(dest, 18, this.getDisconnectDrawableResId());
		ParcelWriter.writeIntField(dest, 19, this.getNotificationImageSizeDimenResId());
		ParcelWriter.writeIntField(dest, 20, this.getCastingToDeviceStringResId());
		ParcelWriter.writeIntField(dest, 21, this.getStopLiveStreamStringResId());
		ParcelWriter.writeIntField(dest, 22, this.getPauseStringResId());
		ParcelWriter.writeIntField(dest, 23, this.getPlayStringResId());
		ParcelWriter.writeIntField(dest, 24, this.getSkipNextStringResId());
		ParcelWriter.writeIntField(dest, 25, this.getSkipPrevStringResId());
		ParcelWriter.writeIntField(dest, 26, this.getForwardStringResId());
		ParcelWriter.writeIntField(dest, 27, this.getForward10StringResId());
		ParcelWriter.writeIntField(dest, 28, this.getForward30StringResId());
		ParcelWriter.writeIntField(dest, 29, this.getRewindStringResId());
		ParcelWriter.writeIntField(dest, 30, this.getRewind10StringResId());
		ParcelWriter.writeIntField(dest, 31, this.getRewind30StringResId());
		ParcelWriter.writeIntField(dest, 32, this.getDisconnectStringResId());
		// A missing provider is written as a null binder. Otherwise the service's own binder is
		// written, the same form the constructor accepts back.
		IBinder actionsProviderBinder = this.actionsProvider == null ? null : this.actionsProvider.asBinder();
		ParcelWriter.writeBinderField(dest, 33, actionsProviderBinder, false);
		ParcelWriter.writeBooleanField(dest, 34, this.isShowPlayPauseButton());
		ParcelWriter.writeBooleanField(dest, 35, this.isShowStopButton());
		ParcelWriter.endObjectHeader(dest, headerStart);
	}

	/**
	 * A new Builder starts with the two default actions, compact indices {0, 1}, a 10000 ms skip
	 * step, both button flags false, and drawable ids looked up by name. All of these are public
	 * fields that may be reassigned before build().
	 */
	public static final class Builder {
		public List actionNames = NotificationOptions.getActions();
		public int[] compactViewIndices = NotificationOptions.getDefaultCompactViewIndices();
		/**
		 * Stays null unless assigned, and is passed to the constructor as is.
		 */
		public String targetActivityClassName;
		/**
		 * Each drawable default is looked up once per Builder instance, as a field initializer,
		 * using the field's own name as the lookup key.
		 */
		public int smallIconDrawableResId = findResourceByName("smallIconDrawableResId");
		public int stopLiveStreamDrawableResId = findResourceByName("stopLiveStreamDrawableResId");
		public int pauseDrawableResId = findResourceByName("pauseDrawableResId");
		public int playDrawableResId = findResourceByName("playDrawableResId");
		public int skipNextDrawableResId = findResourceByName("skipNextDrawableResId");
		public int skipPrevDrawableResId = findResourceByName("skipPrevDrawableResId");
		public int forwardDrawableResId = findResourceByName("forwardDrawableResId");
		public int forward10DrawableResId = findResourceByName("forward10DrawableResId");
		public int forward30DrawableResId = findResourceByName("forward30DrawableResId");
		public int rewindDrawableResId = findResourceByName("rewindDrawableResId");
		public int rewind10DrawableResId = findResourceByName("rewind10DrawableResId");
		public int rewind30DrawableResId = findResourceByName("rewind30DrawableResId");
		public int disconnectDrawableResId = findResourceByName("disconnectDrawableResId");
		public long skipStepMs = 10000L;
		/**
		 * Optional; when left null, build() passes no actions provider, and the options carry a
		 * null provider.
		 */
		public ActionsProviderHolder actionsProviderHolder;
		public boolean showPlayPauseButton;
		public boolean showStopButton;

		// Resolved reflectively through ResourceProvider; 0 when the lookup fails or finds nothing.
		public static int findResourceByName(String name) {
			try {
				Map map = ResourceProvider.resources;
				// The method is static, so the receiver passed to invoke is null; the argument is
				// an option field name such as pauseDrawableResId.
				Integer resId = (Integer) ResourceProvider.class.getMethod("findResourceByName", String.class)
					.invoke(null, name);
				// A null result is mapped to 0 here, because unboxing null directly would throw a
				// NullPointerException.
				return resId == null ? 0 : (int) resId;
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
				return 0;
			}
		}

		@NonNull
		public NotificationOptions build() {
			// The provider is read from the holder when build() runs, so reassigning the holder's
			// field afterwards does not change options that were already built.
			ActionsProviderHolder holder = this.actionsProviderHolder;
			NotificationActionsService provider = holder == null ? null : holder.getActionsProvider();
			// String and dimension ids are looked up here on every build() call, not when the
			// Builder is created as the drawable ids are.
			return new NotificationOptions(
				this.actionNames,
				this.compactViewIndices,
				this.skipStepMs,
				this.targetActivityClassName,
				this.smallIconDrawableResId,
				this.stopLiveStreamDrawableResId,
				this.pauseDrawableResId,
				this.playDrawableResId,
				this.skipNextDrawableResId,
				this.skipPrevDrawableResId,
				this.forwardDrawableResId,
				this.forward10DrawableResId,
				this.forward30DrawableResId,
				this.rewindDrawableResId,
				this.rewind10DrawableResId,
				this.rewind30DrawableResId,
				this.disconnectDrawableResId,
				findResourceByName("notificationImageSizeDimenResId"),
				findResourceByName("castingToDeviceStringResId"),
				findResourceByName("stopLiveStreamStringResId"),
				findResourceByName("pauseStringResId"),
				findResourceByName("playStringResId"),
				findResourceByName("skipNextStringResId"),
				findResourceByName("skipPrevStringResId"),
				findResourceByName("forwardStringResId"),
				findResourceByName("forward10StringResId"),
				findResourceByName("forward30StringResId"),
				findResourceByName("rewindStringResId"),
				findResourceByName("rewind10StringResId"),
				findResourceByName("rewind30StringResId"),
				findResourceByName("disconnectStringResId"),
				(IBinder) provider,
				this.showPlayPauseButton,
				this.showStopButton
			);
		}
	}
}
