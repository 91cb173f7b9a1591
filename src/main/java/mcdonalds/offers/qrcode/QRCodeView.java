/*
 * An ImageView that renders its contents string as a barcode or a QR code. setContents stores the
 * text and queues at most one pending refresh message, and every constructor attaches the
 * layout-change listener. generateBarcode picks a target size from dimension resources according
 * to the mode. It then starts a CodeGeneratorTask whose result goes to a QRCodeResultCallback for
 * this view. In QR mode the view also measures itself as a square.
 */
package mcdonalds.offers.qrcode;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.CodeGeneratorTask;
import com.OffersDimens;
import com.QRCodeLayoutChangeListener;
import com.QRCodeRefreshHandler;
import com.QRCodeResultCallback;

/*
This class is a custom ImageView class that can be used to generate
Barcode or QrCode based on its contents
 */
public class QRCodeView extends ImageView {

    public String contents;
    /**
     * Read by onMeasure and generateBarcode; set it before setContents so the queued generation
     * uses the intended mode.
     */
    public boolean barCodeMode = false;

    public QRCodeView(Context context) {
        super(context);
        // layoutChangeListener is a field initializer, which Java runs right after the super
        // constructor call, so it is already non-null here.
        addOnLayoutChangeListener(layoutChangeListener);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnLayoutChangeListener(layoutChangeListener);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnLayoutChangeListener(layoutChangeListener);
    }

    /**
     * The view is squared unless in barcode mode
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //Barcode mode lets the super handle the sizing
        if (barCodeMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // For example, an exact width spec of 300px gives a contentWidth of 300 and a 300x300 size
        // for both axes, and heightMeasureSpec is ignored.
        int contentWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Despite its name, this holds the width spec's mode, which is reused for both dimensions.
        int width = MeasureSpec.getMode(widthMeasureSpec);
        int measureSpec = MeasureSpec.makeMeasureSpec(contentWidth, width);
        super.onMeasure(measureSpec, measureSpec);
    }

    public String getContents() {
        return contents;
    }

    public void setBarCodeMode(boolean barCodeMode) {
        this.barCodeMode = barCodeMode;
    }

    public void setContents(String contents) {
        this.contents = contents;
        requestRedraw(this);
    }

    public final View.OnLayoutChangeListener layoutChangeListener = new QRCodeLayoutChangeListener(this);

    public final Handler refreshHandler = new QRCodeRefreshHandler(this);

    public static void requestRedraw(QRCodeView view) {
        // Checking for a pending message 1 merges repeated setContents calls into one queued
        // message.
        if (!view.refreshHandler.hasMessages(1)) {
            view.refreshHandler.sendEmptyMessage(1);
        }
    }

    public static void generateBarcode(QRCodeView view) {
        // Null contents clears the image instead of starting a task.
        if (view.contents == null) {
            view.setImageBitmap(null);
        } else {
            int width;
            int height;
            if (view.barCodeMode) {
                // Barcode mode
                width = (int) view.getResources().getDimension(OffersDimens.GMA_lite_barcode_width);
                height = (int) view.getResources().getDimension(OffersDimens.GMA_lite_barcode_height_hero_view);
            } else {
                // QRcode Mode
                ViewGroup.MarginLayoutParams marginParams = ((ViewGroup.MarginLayoutParams) view.getLayoutParams());
                marginParams.setMargins(0, 0, 0, 0);
                view.setLayoutParams(marginParams);
                view.invalidate();
                width = (int) view.getResources().getDimension(OffersDimens.GMA_lite_qrcode_width_height);
                // QR codes are square, so one dimension serves for both sides.
                height =  width;
            }
            new CodeGeneratorTask(view.barCodeMode, view.contents, width, height, new QRCodeResultCallback(view)).execute();
        }
    }
}
