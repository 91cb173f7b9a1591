package mcdonalds.dataprovider.general.model;

import mcdonalds.dataprovider.resources.ApngAsset;
import mcdonalds.dataprovider.resources.LottieAnimation;

/**
 * Shared content fields. Animations are optional, so check hasAnimation or hasLottieAnimation
 * before reading them.
 */
public interface ContentModelWrapper {

    /**
     * Get the title
     *
     * @return title of the promotion
     */
    String getTitle();

    /**
     * Get the Category Name
     *
     * @return category name
     */
    String getCategoryName();

    /**
     * Get the promotions body
     *
     * @return the body
     */
    String getBody();

    /**
     * Get the image ALT description
     *
     * @return the Image Description
     */
    String getImageDescription();

    /**
     * Get the image url at given index (better use only with index 0)
     *
     * @param index the index of the promotion images
     * @return the image url
     */
    String getImageUrl(int index);

    /**
     * get the animation for the wrapper
     *
     * @return the animation
     */
    ApngAsset getAnimation();

    /**
     * Check if the wrapper has animation
     *
     * @return has animation boolean
     */
    boolean hasAnimation();

    /**
     * Check if the wrapper has Lottie animation
     * @return has animation boolean
     */
    boolean hasLottieAnimation();

    /**
     * get the animation for the wrapper
     *
     * @return the animation
     */
    LottieAnimation getLottieAnimation();

}
