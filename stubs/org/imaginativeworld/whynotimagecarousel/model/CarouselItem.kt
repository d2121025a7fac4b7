package org.imaginativeworld.whynotimagecarousel.model

/** Stand-in for whynotimagecarousel's CarouselItem (the library is not served): one image, by its url or path. */
class CarouselItem(@JvmField val url: String?)
