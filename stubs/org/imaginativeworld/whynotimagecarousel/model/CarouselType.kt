package org.imaginativeworld.whynotimagecarousel.model

/** Stand-in for whynotimagecarousel's CarouselType (the library is not served): BLOCK shows one whole item at a time. */
enum class CarouselType {
    BLOCK
}
