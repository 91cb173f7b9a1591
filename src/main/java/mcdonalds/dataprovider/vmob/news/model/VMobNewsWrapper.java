/*
 * Adapts an Advertisement to the NewsModelWrapper interface. The title and description are
 * rendered through MustacheRenderer once, in the constructor, and cached. At read time, the
 * "hide_title", "hide_body" and "hide_read_more" tags on the ad suppress parts of the item.
 * Animation type comes from matching tags against the first two NewsAnimationType constants, and
 * Lottie lookups go to AnimationTagUtils.
 */
package mcdonalds.dataprovider.vmob.news.model;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.content.advertisement.model.Advertisement;

import com.AnimationTagUtils;
import com.NewsAnimationType;
import com.LottieAnimationModel;
import com.Strings;
import com.MustacheRenderer;

import mcdonalds.dataprovider.news.model.NewsModelWrapper;

/**
 * The {@link NewsModelWrapper} for the {@link Advertisement} model.
 */
public class VMobNewsWrapper implements NewsModelWrapper {
	private Advertisement newsWrapper;
	private String mustacheNewsTitle;
	private String mustacheNewsBody;

	/**
	 * Wraps an {@link Advertisement} so that it can be used as an {@link NewsModelWrapper}.
	 *
	 * @param adWrapper The {@link Advertisement} to wrap.
	 */
	public VMobNewsWrapper(Advertisement adWrapper) {
		newsWrapper = adWrapper;
		// Both texts are rendered even when a hide tag is present; hiding is checked only when
		// getTitle or getBody is called.
		mustacheNewsTitle = MustacheRenderer.getInstance().render(newsWrapper.getTitle());
		mustacheNewsBody = MustacheRenderer.getInstance().render(newsWrapper.getDescription());
	}

	@Override
	public NewsAnimationType getAnimation() {
		NewsAnimationType[] types = NewsAnimationType.values();
		// Only the first two animation types are checked
		for (int i = 0; i < 2; i++) {
			// Returns the first of the first two constants, in declaration order, whose tag is on
			// the ad, or null if neither is; the enum needs at least two constants.
			NewsAnimationType type = types[i];
			if (newsWrapper.getTags().contains(type.tag)) {
				return type;
			}
		}

		return null;
	}

	/**
	 * Tags are re-read on every call rather than cached, unlike the rendered texts.
	 */
	private boolean hideBody() {
		return newsWrapper.getTags().contains("hide_body");
	}

	private boolean hideTitle() {
		return newsWrapper.getTags().contains("hide_title");
	}

	@Override
	public boolean hideReadMore() {
		return newsWrapper.getTags().contains("hide_read_more");
	}

	@Override
	public String getBody() {
		// A "hide_body" tag makes this return null in place of the cached text, so callers must
		// accept null.
		if (hideBody()) {
			return null;
		}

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
		// The same value is passed as width and height, requesting a square JPEG.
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
		// A "hide_title" tag makes this return null even though a rendered title exists.
		if (hideTitle()) {
			return null;
		}

		return mustacheNewsTitle;
	}

	public Advertisement getVMobAdvertisment() {
		return newsWrapper;
	}

	@Override
	public boolean hasAnimation() {
		NewsAnimationType[] types = NewsAnimationType.values();
		// Same loop as getAnimation, so this is true exactly when getAnimation returns a non-null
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
