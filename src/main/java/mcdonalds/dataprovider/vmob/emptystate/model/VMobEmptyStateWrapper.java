/*
 * Adapts an Advertisement to the EmptyStateWrapper interface. The title and description are run
 * through MustacheRenderer once, in the constructor, and the cached text is returned afterwards,
 * so later changes to the ad's text are not reflected. Animation support comes from matching the
 * ad's tags against the first two NewsAnimationType constants, and Lottie lookups go to
 * AnimationTagUtils. The remaining getters pass straight through to the ad.
 */
package mcdonalds.dataprovider.vmob.emptystate.model;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.content.advertisement.model.Advertisement;

import com.AnimationTagUtils;
import com.NewsAnimationType;
import com.LottieAnimationModel;
import com.Strings;
import com.MustacheRenderer;

import mcdonalds.dataprovider.emptystate.model.EmptyStateWrapper;

/**
 * The {@link EmptyStateWrapper} for the {@link Advertisement} model.
 */
public class VMobEmptyStateWrapper implements EmptyStateWrapper {
	private Advertisement newsWrapper;
	private String mustacheNewsTitle;
	private String mustacheNewsBody;

	/**
	 * Wraps an {@link Advertisement} so that it can be used as an {@link EmptyStateWrapper}.
	 *
	 * @param adWrapper The {@link Advertisement} to wrap.
	 */
	public VMobEmptyStateWrapper(Advertisement adWrapper) {
		newsWrapper = adWrapper;
		// Rendered only once here; getTitle and getBody return these cached strings.
		mustacheNewsTitle = MustacheRenderer.getInstance().render(newsWrapper.getTitle());
		mustacheNewsBody = MustacheRenderer.getInstance().render(newsWrapper.getDescription());
	}

	@Override
	public NewsAnimationType getAnimation() {
		NewsAnimationType[] types = NewsAnimationType.values();
		// Only the first two animation types are checked
		for (int i = 0; i < 2; i++) {
			// Returns the first of the first two constants, in declaration order, whose tag the ad
			// carries; if neither matches, the result is null, and the enum needs at least two
			// constants or indexing fails.
			NewsAnimationType type = types[i];
			if (newsWrapper.getTags().contains(type.tag)) {
				return type;
			}
		}

		return null;
	}

	@Override
	public String getBody() {
		return mustacheNewsBody;
	}

	@Override
	public String getId() {
		return Strings.builder("").append(newsWrapper.getId()).toString();
	}

	@Override
	public String getImageDescription() {
		return newsWrapper.getImageDescription();
	}

	@Override
	public String getImageUrl(int resolution) {
		// The one resolution is used for both width and height, so a square JPEG is requested.
		return newsWrapper.getImageUrl(resolution, resolution, ImageFormat.JPEG);
	}

	@Override
	public String getLinkUrl() {
		return newsWrapper.getClickThroughUrl();
	}

	@Override
	public LottieAnimationModel getLottieAnimation() {
		return AnimationTagUtils.getLottieAnimation(newsWrapper.getTags());
	}

	@Override
	public String getTitle() {
		return mustacheNewsTitle;
	}

	public Advertisement getVMobAdvertisment() {
		return newsWrapper;
	}

	@Override
	public boolean hasAnimation() {
		NewsAnimationType[] types = NewsAnimationType.values();
		// Mirrors getAnimation's loop: true exactly when getAnimation would return a non-null
		// type.
		for (int i = 0; i < 2; i++) {
			NewsAnimationType type = types[i];
			if (newsWrapper.getTags().contains(type.tag)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean hasLottieAnimation() {
		return AnimationTagUtils.hasLottieAnimation(newsWrapper.getTags());
	}
}
