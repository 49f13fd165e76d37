package image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd

/** Puts a native ad's image into the view: its drawable, else the image at its uri. */
class ImageLoadTask(private val view: ImageView, private val image: NativeAd.Image) : Runnable {
    override fun run() {
        val drawable = image.drawable
        if (drawable != null) {
            view.setImageDrawable(drawable)
        } else {
            Glide.with(view).load(image.uri).into(view)
        }
    }
}
