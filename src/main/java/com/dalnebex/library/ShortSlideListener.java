package com.dalnebex.library;

/**
 * Told of a drag too short to toggle the SlideBottomLayout.
 */
public interface ShortSlideListener {
    void onShortSlide(float y);
}
