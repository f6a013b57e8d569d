/*
 * Draws a feed advertisement as one content element of the book reader page, and handles its
 * loading and click registration. loadAd asks the ad SDK for one feed ad. Its callback sets the
 * load flags, keeps the first ad and starts a Glide fetch of that ad's first image. drawView
 * paints a white frame centred vertically in the element. Once an ad is held, it also paints the
 * image, logo, texts, button and label, then marks the element as shown. If the image arrives
 * after a draw, the reader view is asked to redraw. setupFeedAd does nothing until an ad is held.
 */
package com.github.ixronia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import java.lang.ref.WeakReference

/**
 * Lets other code refer to this class by the alias name.
 */
typealias ImageElement = FeedAdElement

/**
 * Holds the reader view weakly, so the element does not keep it alive; every use of view.get()
 * handles a missing view except setupFeedAd.
 */
class FeedAdElement(private val view: WeakReference<BookReaderView>, private var baseWidth: Int, private var baseHeight: Int) :
    ContentElement() {

    /**
     * Stays zero; it only adds to getHeight.
     */
    private var additionHeight = 0

    private var padStart: Int = 0
    private var padEnd: Int = 0

    public fun setPadStart(b: Int) {
        this.padStart = b
    }

    public fun setPadEnd(c: Int) {
        this.padEnd = c
    }


    private var bitmap: Bitmap? = null

    private var ttFeedAd: TTFeedAd? = null
    private var adShown: Boolean = false
    private var adFailToLoad: Boolean = false
    private var adAlreadyLoad: Boolean = false

    private var touchDown = false

    public fun setBaseWidth(baseWidth: Int) {
        this.baseWidth = baseWidth
    }

    public fun setBaseHeight(baseHeight: Int) {
        this.baseHeight = baseHeight
    }


    /**
     * The width includes both paddings: baseWidth 600 with pads 20 and 20 gives 640.
     */
    override fun getWidth(): Int {
        val total = (baseWidth + padStart + padEnd)
        return (total)
    }

    override fun getHeight(): Int {
        val  total = baseHeight + additionHeight
        return total
    }


    /**
     * These values are set once at construction, in declaration order, while the pads are still 0,
     * so imageHeight depends on baseWidth alone; baseWidth 1000 gives imageHeight about 562.3 and
     * frameHeight 762.3, and baseHeight 1000 then gives offsetY about 118.8.
     */
    private val imageHeight = getWidth() * 0.56231886f
    /**
     * The bar height is split evenly: barHeight / 2 lies above the image for the description and
     * barHeight / 2 lies below it for the title row.
     */
    private val barHeight = 200.0f
    private val frameHeight = imageHeight + barHeight
    private val offsetY = (getHeight() - frameHeight) / 2

    fun getFrameHeight(): Float {
        return  frameHeight
    }
    fun setAdFailToLoad(value: Boolean) {
        adFailToLoad = value
    }

    fun setAdAlreadyLoad(value: Boolean) {
        adAlreadyLoad = value
    }

    fun isAdAlreadyLoad(): Boolean {
        return adAlreadyLoad
    }
    fun getView(): WeakReference<BookReaderView> {
        return view
    }

    private val paint: Paint = Paint()


    /**
     * Created once from the reader's application context; if the view is already gone, null is
     * passed to the SDK.
     */
    private val adNative = getTTAdManager().createAdNative(view.get()?.context?.applicationContext)


    init {
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.textSize = 24f
    }

    override fun draw(canvas: Canvas) {
        drawView(canvas)
    }

    /**
     * The free flag is ignored, so both overloads paint the same way.
     */
    override fun draw(canvas: Canvas, free: Boolean) {
        drawView(canvas)
    }

    fun drawView(canvas: Canvas) {
        Log.i("ImageElement", "draw " + this)
        // Shifts the canvas so the frame is centred vertically; every later coordinate is relative
        // to the frame top.
        canvas.translate(0f, offsetY)

        paint.color = Color.WHITE

        Log.i("ImageElement", "drawView  " + getWidth() + "   height " + frameHeight.toInt() + " ," + frameHeight + ", imageHeight = " + imageHeight + " cal " + 0.56231886f * getWidth())
        // The white frame is painted even before an ad arrives, so an empty slot shows as a white
        // box.
        canvas.drawRect(Rect(0, 0, getWidth(), frameHeight.toInt()), paint)
        ttFeedAd?.let { feed ->

            bitmap?.let { bit ->
                val matrix = Matrix()
                // Scales the image to the full width and imageHeight and draws a scaled copy, so
                // it spans from barHeight / 2 to frameHeight - barHeight / 2.
                matrix.postScale(getWidth().toFloat() / bit.width.toFloat(), imageHeight / bit.height.toFloat())
                canvas.drawBitmap(Bitmap.createBitmap(bit, 0, 0, bit.width, bit.height, matrix, true), 0f, barHeight / 2, paint)
            }


            val matrix = Matrix()
            // Scales the SDK logo to 30 by 30 and places its bottom edge at frameHeight -
            // barHeight / 2, the bottom-left corner of the image.
            matrix.postScale(30.0f / feed.adLogo.width.toFloat(), 30.0f / feed.adLogo.height.toFloat())
            Log.i("ImageElement", " logo scale " + feed.adLogo.width + ",  " + feed.adLogo.height)
            val logo = Bitmap.createBitmap(feed.adLogo, 0, 0, feed.adLogo.width, feed.adLogo.height, matrix, true)
            Log.i("ImageElement", " logo " + (frameHeight - (barHeight / 2) - logo.height) + " logo.hight = " + logo.height)
            canvas.drawBitmap(logo, 0f, frameHeight - (barHeight / 2) - logo.height, paint)

            // Text sizes come from barHeight: the description is size 35 with its baseline at
            // about 66.7, above the image, and the title is size 40 with its baseline about 28.6
            // above the frame bottom.
            paint.textSize = (barHeight / 5) - 5f
            paint.color = Color.BLACK
            canvas.drawText(feed.description, 10f, barHeight / 3, paint)
            val rect = Rect()
            paint.textSize = (barHeight / 4) - 10f
            paint.getTextBounds(feed.title, 0, feed.title.length, rect)
            canvas.drawText(feed.title, 10f, frameHeight - (barHeight / 7), paint)
            // The button is drawn only when the ad supplies text; its blue box ends 20 px from the
            // right edge, leaves 20 px on each side of the text, and its text baseline sits 10 px
            // above the title's.
            if (feed.buttonText.isNotEmpty()) {
                paint.textSize = (barHeight / 7)
                paint.getTextBounds(feed.buttonText, 0, feed.buttonText.length, rect)
                paint.color = Color.BLUE
                canvas.drawRect(
                    getWidth() - rect.width() - 40f - 20f,
                    frameHeight - (barHeight / 7) - rect.height() - 20f,
                    (getWidth().toFloat() - 20f),
                    frameHeight - (barHeight / 7) + 10f,
                    paint
                )
                paint.color = Color.WHITE
                canvas.drawText(feed.buttonText, getWidth() - rect.width() - 40f, frameHeight - (barHeight / 7) - 10f, paint)
            }

            // Puts a grey-boxed label at the top-right corner of the image, at y = barHeight / 2.
            paint.textSize = 25.0f
            paint.getTextBounds("广告", 0, 2, rect)
            paint.color = Color.GRAY
            canvas.drawRect(getWidth().toFloat() - rect.width() - 4f, (barHeight / 2), getWidth().toFloat(), (barHeight / 2) + rect.height() + 4, paint)
            paint.color = Color.WHITE
            canvas.drawText("广告", getWidth().toFloat() - rect.width() - 2f, (barHeight / 2) + rect.height(), paint)

        }
        // Set on every draw, even with no ad, so an image that arrives later triggers a redraw.
        adShown = true
    }

    private fun getTTAdManager(): TTAdManager {
        return TTAdSdk.getAdManager()
    }

    @Synchronized
    override fun loadAd() {
        Log.d("ImageElement", "$this, ------> loadAd a")
        // Logs the current stack trace, which shows which caller started this load.
        RuntimeException("ImageElementLoadAd").fillInStackTrace().printStackTrace()

        // Requests a single ad, with deep links allowed and an accepted image size of 690 by 388.
        val adSlot = AdSlot.Builder().setCodeId("YOUR_FEED_AD_CODE_ID").setSupportDeepLink(true).setImageAcceptedSize(690, 388).setAdCount(1).build()
        adNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) {
                Log.d("ImageElement", "$this, code -> $code, message -> $message")
                // A failure clears the loaded flag, so isAdAlreadyLoad reports no ad.
                setAdFailToLoad(true)
                setAdAlreadyLoad(false)
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                Log.d("ImageElement", "$this, feeds -> ${ads?.size}, ${ads?.getOrNull(0)?.title}")
                if (ads != null && ads.isNotEmpty()) {
                    setAdFailToLoad(false)
                    setAdAlreadyLoad(true)
                    // Fetches the image only when the first ad's first image exists and reports
                    // itself valid; otherwise the ad is drawn without a picture.
                    ads.first().imageList?.let {
                        if (it.isNotEmpty() && it[0] != null && it[0].isValid) {
                            ads.first().imageList?.get(0)?.imageUrl?.let { url -> loadImageBitmap(url) }
                        }
                    }
                    // Only the first ad is kept; the rest of the list is ignored.
                    ttFeedAd = ads.first()
                } else {
                    // A null or empty list counts as a failure but leaves adAlreadyLoad unchanged.
                    setAdFailToLoad(true)
                }

            }
        })
    }

    override  fun setupFeedAd() {
        // Requires the reader view to exist, with a ViewGroup parent and a non-null feedView;
        // otherwise the cast or !! throws. With no ad held, the call is skipped, and the listeners
        // only log.
        ttFeedAd?.registerViewForInteraction(view.get()?.parent as ViewGroup, view.get()?.feedView!!, object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                Log.d("ImageElement", "onAdClicked -> ${ad?.description}")
            }

            override fun onAdShow(ad: TTNativeAd?) {
                Log.d("ImageElement", "${this@FeedAdElement}, onAdShow -> ${ad?.description}")
            }

            override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                Log.d("ImageElement", "onAdCreativeClick -> ${ad?.description}")
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A press inside the frame's vertical range starts a gesture, and every event up to the
        // release is consumed so the page does not react. Other events go to the base class.
        if (event.action == MotionEvent.ACTION_DOWN && event.y >= offsetY && event.y <= (offsetY + frameHeight)) {
            touchDown = true
        } else if (event.action == MotionEvent.ACTION_UP && touchDown) {
            touchDown = false
        } else if (touchDown) {
            // events between press and release on the ad frame are consumed
        } else {
            return super.onTouchEvent(event)
        }
        return true
    }

    private fun loadImageBitmap(url: String) {

        val context = view.get()?.context
        // If the view is gone, no image is fetched.
        if (context != null) {
            Glide.with(context).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = resource
                    // A redraw is requested only if the element was drawn before this bitmap
                    // arrived; the flag is then cleared.
                    if (adShown) {
                        Log.i("ImageElement", this@FeedAdElement.toString() + ", bitmap loaded -> $bitmap, view redraw")
                        getView().get()?.redraw()
                    }

                    adShown = false
                    Log.i("ImageElement", this@FeedAdElement.toString() + ", bitmap loaded -> $bitmap")

                }
            })
        }
    }
}
