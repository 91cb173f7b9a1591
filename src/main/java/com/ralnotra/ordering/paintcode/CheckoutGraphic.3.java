package com.ralnotra.ordering.paintcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import com.DriveThruDrawCache;
import com.DriveThruNumberCache;
import com.FrontCounterNumberCache;
import com.HashCombiner;
import com.MessageConcatHelper;
import com.PaintResetHelper;
import com.ShapeScratchBuffers;

import java.util.Stack;

/**
 * Também usa o arquivo: Speedee_A_Bd.ttf
 */
public class CheckoutGraphic {

   /**
    * Only the outer frame follows the caller's choice. The label text and the tray or bag are
    * always fitted with Stretch.
    */
   public enum ResizingBehavior {
      AspectFit,
      AspectFill,
      Stretch,
      Center
   }

   /**
    * Draws the drive-thru graphic fitted into targetFrame, with a bubble showing "#" followed by
    * label. Shapes are painted in order, so later ones cover earlier ones. Every save is matched
    * by a restore, so on normal return the canvas state is as the caller left it.
    */
   public static void drawDriveThru(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, String label) {

      // The paint and every rect and path come from static caches that each call overwrites. Two
      // draws in progress at once would overwrite each other's shapes, so call from one thread.
      Paint paint = DriveThruDrawCache.paint;

      //// Color Declarations
      int checkoutElementFill = Color.argb(255, 232, 232, 232);
      int foodPriceFillColor = Color.argb(255, 241, 241, 241);
      int orangeFill = Color.argb(255, 255, 188, 13);
      int darkFill = Color.argb(255, 41, 41, 41);
      int caixaFillColor = Color.argb(255, 255, 255, 255);
      int checkoutElementStrokeColor = Color.argb(255, 173, 173, 173);

      //// Layers Group
      {
         canvas.save();
         RectF scaledFrame = DriveThruDrawCache.resizedFrame;
         resizingBehaviorApply(resizing, DriveThruDrawCache.originalFrame, targetFrame, scaledFrame);
         // The artwork is laid out in a 327 x 252 design space, and every coordinate below is in
         // that space. The vertical factor maps 252 onto the resized frame, so a frame 504 tall
         // gives 2.0.
         canvas.scale(MessageConcatHelper.computeScale(canvas, scaledFrame.left, scaledFrame.top, scaledFrame, 327), scaledFrame.height() / 252);

         //// Preço Alimento Drawing
         RectF foodPriceRect = DriveThruDrawCache.foodPriceRect;
         // A flat oval along the bottom of the 252-high space. It is drawn first so the body
         // overlaps it.
         foodPriceRect.set(104, 233.32f, 222.74f, 251);
         Path foodPricePath = DriveThruDrawCache.foodPricePath;
         foodPricePath.reset();
         foodPricePath.addOval(foodPriceRect, Path.Direction.CW);
         paint.reset();
         // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
         paint.setFlags(1);
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(foodPriceFillColor);
         canvas.drawPath(foodPricePath, paint);

         //// Disco Laranja Drawing
         RectF discoLaranjaRect = DriveThruDrawCache.discoLaranjaRect;
         discoLaranjaRect.set(114.95f, 91, 210.95f, 242.58f);
         Path discoLaranjaPath = DriveThruDrawCache.discoLaranjaPath;
         discoLaranjaPath.reset();
         discoLaranjaPath.moveTo(114.95f, 107);
         discoLaranjaPath.cubicTo(114.95f, 98.16f, 122.11f, 91, 130.95f, 91);
         discoLaranjaPath.lineTo(194.95f, 91);
         discoLaranjaPath.cubicTo(203.78f, 91, 210.95f, 98.16f, 210.95f, 107);
         discoLaranjaPath.lineTo(210.95f, 240.58f);
         discoLaranjaPath.cubicTo(210.95f, 241.68f, 210.05f, 242.58f, 208.95f, 242.58f);
         discoLaranjaPath.lineTo(116.95f, 242.58f);
         discoLaranjaPath.cubicTo(115.84f, 242.58f, 114.95f, 241.68f, 114.95f, 240.58f);
         MessageConcatHelper.strokeClosedPath(discoLaranjaPath, 114.95f, 107, paint, 1);
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(checkoutElementFill);
         canvas.drawPath(discoLaranjaPath, paint);

         //// Cabelo Detalhe Drawing
         RectF cabeloDetalheRect = DriveThruDrawCache.cabeloDetalheRect;
         // The centre bar and the pairs at 157.9/166.3 and 153.7/170.5 are mirrored about x
         // 162.95, the midline of the body shape (114.95–210.95). Moving one bar means moving its
         // partner. From the centre outward the bars are 21.9, 16.85 and 8.4 tall.
         cabeloDetalheRect.set(162.1f, 151.63f, 163.79f, 173.53f);
         Path cabeloDetalhePath = DriveThruDrawCache.cabeloDetalhePath;
         cabeloDetalhePath.reset();
         cabeloDetalhePath.moveTo(162.95f, 151.63f);
         cabeloDetalhePath.cubicTo(163.41f, 151.63f, 163.79f, 152.01f, 163.79f, 152.47f);
         cabeloDetalhePath.lineTo(163.79f, 172.68f);
         cabeloDetalhePath.cubicTo(163.79f, 173.15f, 163.41f, 173.53f, 162.95f, 173.53f);
         cabeloDetalhePath.cubicTo(162.48f, 173.53f, 162.1f, 173.15f, 162.1f, 172.68f);
         cabeloDetalhePath.lineTo(162.1f, 152.47f);
         cabeloDetalhePath.cubicTo(162.1f, 152.01f, 162.48f, 151.63f, 162.95f, 151.63f);
         cabeloDetalhePath.close();
         paint.reset();
         paint.setFlags(1);
         MessageConcatHelper.setupFillPath(checkoutElementStrokeColor, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, cabeloDetalhePath);
         canvas.drawPath(cabeloDetalhePath, paint);

         //// Cabelo Detalhe Duplicado Duplicado Drawing
         RectF cabeloDetalheDuplicadoDuplicadoRect = DriveThruDrawCache.cabeloDetalheDuplicadoDuplicadoRect;
         cabeloDetalheDuplicadoDuplicadoRect.set(166.3f, 154.18f, 168, 171.03f);
         Path cabeloDetalheDuplicadoDuplicadoPath = DriveThruDrawCache.cabeloDetalheDuplicadoDuplicadoPath;
         cabeloDetalheDuplicadoDuplicadoPath.reset();
         cabeloDetalheDuplicadoDuplicadoPath.addRoundRect(cabeloDetalheDuplicadoDuplicadoRect, 0.8f, 0.8f, Path.Direction.CW);
         MessageConcatHelper.setupPaint(paint, 1, Paint.Style.FILL, checkoutElementStrokeColor);
         canvas.drawPath(cabeloDetalheDuplicadoDuplicadoPath, paint);


         //// Cabelo Detalhe Duplicado 2 Drawing
         RectF cabeloDetalheDuplicado2Rect = DriveThruDrawCache.cabeloDetalheDuplicado2Rect;
         cabeloDetalheDuplicado2Rect.set(157.9f, 154.18f, 159.6f, 171.03f);
         Path cabeloDetalheDuplicado2Path = DriveThruDrawCache.cabeloDetalheDuplicado2Path;
         cabeloDetalheDuplicado2Path.reset();
         cabeloDetalheDuplicado2Path.addRoundRect(cabeloDetalheDuplicado2Rect, 0.8f, 0.8f, Path.Direction.CW);
         MessageConcatHelper.setupPaint(paint, 1, Paint.Style.FILL, checkoutElementStrokeColor);
         canvas.drawPath(cabeloDetalheDuplicado2Path, paint);

         //// Cabelo Detalhe Duplicado3 Drawing
         RectF cabeloDetalheDuplicado3Rect = DriveThruDrawCache.cabeloDetalheDuplicado3Rect;
         cabeloDetalheDuplicado3Rect.set(153.7f, 158.38f, 155.4f, 166.78f);
         Path cabeloDetalheDuplicado3Path = DriveThruDrawCache.cabeloDetalheDuplicado3Path;
         cabeloDetalheDuplicado3Path.reset();
         cabeloDetalheDuplicado3Path.addRoundRect(cabeloDetalheDuplicado3Rect, 0.8f, 0.8f, Path.Direction.CW);
         MessageConcatHelper.setupPaint(paint, 1, Paint.Style.FILL, checkoutElementStrokeColor);
         canvas.drawPath(cabeloDetalheDuplicado3Path, paint);


         //// Cabelo Detalhe Duplicado 4 Drawing
         RectF cabeloDetalheDuplicado4Rect = DriveThruDrawCache.cabeloDetalheDuplicado4Rect;
         cabeloDetalheDuplicado4Rect.set(170.5f, 158.38f, 172.2f, 166.78f);
         Path cabeloDetalheDuplicado4Path = DriveThruDrawCache.cabeloDetalheDuplicado4Path;
         cabeloDetalheDuplicado4Path.reset();
         cabeloDetalheDuplicado4Path.addRoundRect(cabeloDetalheDuplicado4Rect, 0.8f, 0.8f, Path.Direction.CW);
         MessageConcatHelper.setupPaint(paint, 1, Paint.Style.FILL, checkoutElementStrokeColor);
         canvas.drawPath(cabeloDetalheDuplicado4Path, paint);

         //// Elemento Caixa Drawing
         RectF elementoCaixaRect = DriveThruDrawCache.elementoCaixaRect;
         elementoCaixaRect.set(131.8f, 107.87f, 195.8f, 141.57f);
         Path elementoCaixaPath = DriveThruDrawCache.elementoCaixaPath;
         elementoCaixaPath.reset();
         elementoCaixaPath.moveTo(elementoCaixaRect.left, elementoCaixaRect.top);
         elementoCaixaPath.lineTo(elementoCaixaRect.right, elementoCaixaRect.top);
         elementoCaixaPath.lineTo(elementoCaixaRect.right, elementoCaixaRect.bottom);
         MessageConcatHelper.strokeClosedPath(elementoCaixaPath, elementoCaixaRect.left, elementoCaixaRect.bottom, paint, 1);
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(caixaFillColor);
         canvas.drawPath(elementoCaixaPath, paint);


         //// Subtraction Drawing
         RectF subtractionRect = DriveThruDrawCache.subtractionRect;
         subtractionRect.set(127.58f, 103.63f, 200.0f, 145.74f);
         Path subtractionPath = DriveThruDrawCache.subtractionPath;
         subtractionPath.reset();
         subtractionPath.moveTo(127.58f, 107.84f);
         subtractionPath.cubicTo(127.58f, 105.52f, 129.46f, 103.63f, 131.79f, 103.63f);
         subtractionPath.lineTo(195.79f, 103.63f);
         subtractionPath.cubicTo(198.12f, 103.63f, 200.0f, 105.52f, 200.0f, 107.84f);
         subtractionPath.lineTo(200.0f, 141.53f);
         subtractionPath.cubicTo(200.0f, 143.85f, 198.12f, 145.74f, 195.79f, 145.74f);
         subtractionPath.lineTo(131.79f, 145.74f);
         subtractionPath.cubicTo(129.46f, 145.74f, 127.58f, 143.85f, 127.58f, 141.53f);
         subtractionPath.lineTo(127.58f, 107.84f);
         subtractionPath.close();
         subtractionPath.moveTo(131.79f, 107.84f);
         subtractionPath.lineTo(131.79f, 141.53f);
         subtractionPath.lineTo(195.79f, 141.53f);
         MessageConcatHelper.closeWithLine(subtractionPath, 195.79f, 107.84f, 131.79f, 107.84f);
         paint.reset();
         paint.setFlags(1);
         // Even-odd turns the inner rectangle into a hole, so only the dark border is filled. The
         // outer rounded rect spans 127.58–200 by 103.63–145.74 and the inner one 131.79–195.79 by
         // 107.84–141.53, which leaves a border about 4.2 units wide. The hole lines up with the
         // white box drawn just before.
         subtractionPath.setFillType(Path.FillType.EVEN_ODD);
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(darkFill);
         canvas.drawPath(subtractionPath, paint);

         //// drive_tru_logo Drawing
         RectF drive_tru_logoRect = DriveThruDrawCache.driveTruLogoRect;
         // Two arches mirrored about x 162.95, the same midline as the bars: the bounds
         // 154.53–171.37 centre there.
         drive_tru_logoRect.set(154.53f, 117.05f, 171.37f, 132.21f);
         Path drive_tru_logoPath = DriveThruDrawCache.driveTruLogoPath;
         drive_tru_logoPath.reset();
         drive_tru_logoPath.moveTo(166.63f, 118.13f);
         drive_tru_logoPath.cubicTo(168.08f, 118.13f, 169.26f, 124.44f, 169.26f, 132.21f);
         drive_tru_logoPath.lineTo(171.37f, 132.21f);
         drive_tru_logoPath.cubicTo(171.37f, 123.84f, 169.25f, 117.05f, 166.63f, 117.05f);
         drive_tru_logoPath.cubicTo(165.14f, 117.05f, 163.82f, 119.09f, 162.95f, 122.28f);
         drive_tru_logoPath.cubicTo(162.08f, 119.09f, 160.75f, 117.05f, 159.26f, 117.05f);
         drive_tru_logoPath.cubicTo(156.65f, 117.05f, 154.53f, 123.84f, 154.53f, 132.21f);
         drive_tru_logoPath.lineTo(156.63f, 132.21f);
         drive_tru_logoPath.cubicTo(156.63f, 124.44f, 157.81f, 118.13f, 159.26f, 118.13f);
         drive_tru_logoPath.cubicTo(160.72f, 118.13f, 161.9f, 123.95f, 161.9f, 131.13f);
         drive_tru_logoPath.lineTo(164, 131.13f);
         drive_tru_logoPath.cubicTo(164, 123.95f, 165.18f, 118.13f, 166.63f, 118.13f);
         PaintResetHelper.resetPaintAndPath(1, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, drive_tru_logoPath);
         paint.setColor(orangeFill);
         canvas.drawPath(drive_tru_logoPath, paint);

         //// LabelAdjustment Drawing
         RectF labelAdjustmentRect = DriveThruDrawCache.labelAdjustmentRect;
         // The bounds reach y 79.76 because of the pointer under the pill. Its tip lies near x
         // 164, midway between the straight edges at 151 and 177.
         labelAdjustmentRect.set(78, 0, 250, 79.76f);
         Path labelAdjustmentPath = DriveThruDrawCache.labelAdjustmentPath;
         labelAdjustmentPath.reset();
         labelAdjustmentPath.moveTo(112, 0);
         labelAdjustmentPath.cubicTo(93.22f, 0, 78, 15.22f, 78, 34);
         labelAdjustmentPath.cubicTo(78, 52.78f, 93.22f, 68, 112, 68);
         labelAdjustmentPath.lineTo(151.01f, 68);
         labelAdjustmentPath.cubicTo(151.04f, 68.04f, 151.08f, 68.08f, 151.12f, 68.12f);
         labelAdjustmentPath.lineTo(161.88f, 78.88f);
         labelAdjustmentPath.cubicTo(163.05f, 80.05f, 164.95f, 80.05f, 166.12f, 78.88f);
         labelAdjustmentPath.lineTo(176.88f, 68.12f);
         labelAdjustmentPath.cubicTo(176.92f, 68.08f, 176.96f, 68.04f, 176.99f, 68);
         labelAdjustmentPath.lineTo(216, 68);
         labelAdjustmentPath.cubicTo(234.78f, 68, 250, 52.78f, 250, 34);
         labelAdjustmentPath.cubicTo(250, 15.22f, 234.78f, 0, 216, 0);
         MessageConcatHelper.strokeClosedPath(labelAdjustmentPath, 112, 0, paint, 1);
         MessageConcatHelper.setupFillPath(orangeFill, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, labelAdjustmentPath);
         canvas.drawPath(labelAdjustmentPath, paint);

         RectF element1Rect = DriveThruDrawCache.labelRect;
         // A height of 67 stops at the bubble body, whose straight bottom edges lie at y 68, so
         // text never reaches the pointer. 172 x 67 is also the design size the label scale below
         // divides by.
         element1Rect.set(78, 0, 250, 67);
         canvas.save();
         canvas.clipRect(element1Rect);
         canvas.translate(element1Rect.left, element1Rect.top);

         {

            // 86 is half of the 172-unit label width. This moves the origin to the label's
            // horizontal middle, where the text rect, centred on zero, is placed.
            canvas.translate(86, 35);

            RectF targetFrame3 = DriveThruDrawCache.labelFrame;
            targetFrame3.set(0, 0, element1Rect.width(), element1Rect.height());
            ResizingBehavior resizingBehavior = ResizingBehavior.Stretch;
/// Text
//// Variable Declarations
            Stack<Matrix> storedMatrixs = new Stack();
            storedMatrixs.push(new Matrix()); // Adds an identity transform to the stack
            int textColor = Color.argb(255, 41, 41, 41);
            // Labels longer than six characters are scaled down so the text keeps about the width
            // of six. For example, "12345678" gives 6/8 = 0.75, so the size-32 text draws at 24.
            // Only the label's length counts, not the added "#". An empty label keeps scale 1 and
            // draws just "#". label must be non-null: a throw here leaves the saves opened above
            // unrestored.
            float textHeightScale = label.length() > 6 ? 6.0f / label.length() : 1;
            String text = "#".concat(label);

            canvas.save();

//// Resize rect
            RectF resizedFrame = DriveThruNumberCache.resizedFrame;
            resizingBehaviorApply(resizingBehavior, DriveThruNumberCache.originalFrame, targetFrame3, resizedFrame);
            canvas.scale(MessageConcatHelper.computeScale(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 172), resizedFrame.height() / 67);

//// Resize Transformations

            {
               canvas.save();
               canvas.scale(textHeightScale, textHeightScale);
               storedMatrixs.peek().postScale(textHeightScale, textHeightScale);
               RectF elementRect = DriveThruNumberCache.textRect;
               // The text box is centred on the origin and 670 units wide. Its width becomes the
               // layout width, and the clip above trims whatever falls outside the bubble.
               elementRect.set(-335, -150, 335, 150);

               TextPaint elementTextPaint = DriveThruNumberCache.textPaint;
               elementTextPaint.reset();
               elementTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
               elementTextPaint.setColor(textColor);
               elementTextPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Speedee_A_Bd.ttf"));
               elementTextPaint.setTextSize(32);
               Layout.Alignment elementTextAlignment = Layout.Alignment.ALIGN_CENTER;

               Layout elementTextLayout = DriveThruNumberCache.textLayout.obtainStaticLayout((int) elementRect.width(), text, elementTextPaint);

               canvas.save();
               canvas.clipRect(elementRect);

               canvas.translate(elementRect.left, HashCombiner.normalizeValue(elementRect.height(), elementTextLayout.getHeight(), 2, elementRect.top));
               {
                  elementTextLayout.draw(canvas);
               }
               // The saves in this method are undone in reverse order; keep each new save paired
               // with a restore.
               canvas.restore();

               canvas.restore();
            }
            canvas.restore();
         }
         canvas.restore();

      }
      canvas.restore();
   }

   /**
    * Draws the front-counter graphic fitted into targetFrame, with a "#" + label bubble and either
    * a tray or a bag on the counter depending on isNotAtSeat. Every save is matched by a restore
    * on normal return.
    */
   public static void drawFrontCounter(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, String label, boolean isNotAtSeat) {

      Stack<Matrix> storedMatrixs = new Stack();
      storedMatrixs.push(new Matrix()); // Adds an identity transform to the stack

      // Shared static paint, rects and paths, overwritten on every call; two draws in progress at
      // once would clash.
      Paint paint = ShapeScratchBuffers.paint;

      //// Color Declarations

      int fillBegin = Color.argb(255, 255, 188, 13);
      int fillEnd = Color.argb(255, 221, 163, 13);
      int fill2Begin = Color.argb(255, 219, 219, 219);
      int fill3Begin = Color.argb(255, 240, 240, 240);

      //// Drawing Area 
      {
         canvas.save();
         RectF scaledFrame = ShapeScratchBuffers.resizedFrame;
         resizingBehaviorApply(resizing, ShapeScratchBuffers.originalFrame, targetFrame, scaledFrame);
         // Same 327 x 252 design space as the drive-thru graphic: a frame 126 tall gives a
         // vertical factor of 0.5.
         canvas.scale(MessageConcatHelper.computeScale(canvas, scaledFrame.left, scaledFrame.top, scaledFrame, 327), scaledFrame.height() / 252);

         //// Layers Group 3
         {

            //// Balcao Area Drawing
            RectF balcaoAreaRect = ShapeScratchBuffers.balcaoAreaRect;
            // A flat oval under the counter, drawn first so the orange body covers its upper part.
            balcaoAreaRect.set(91, 231, 238, 248);
            Path balcaoAreaPath = ShapeScratchBuffers.balcaoAreaPath;
            balcaoAreaPath.reset();
            balcaoAreaPath.addOval(balcaoAreaRect, Path.Direction.CW);
            paint.reset();
            paint.setFlags(1);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fill3Begin);
            canvas.drawPath(balcaoAreaPath, paint);

            //// Balcao Drawing
            RectF balcaoRect = ShapeScratchBuffers.balcaoRect;
            // The counter top spans 91–238 at y 158–175; the tray and bag below are placed against
            // its top edge.
            balcaoRect.set(91, 158, 238, 175);
            Path balcaoPath = ShapeScratchBuffers.balcaoPath;
            balcaoPath.reset();
            balcaoPath.addRoundRect(balcaoRect, 1, 1, Path.Direction.CW);
            MessageConcatHelper.setupPaint(paint, 1, Paint.Style.FILL, fill2Begin);
            canvas.drawPath(balcaoPath, paint);

            //// Disco Laranja Drawing
            RectF discoLaranjaRect = ShapeScratchBuffers.discoLaranjaRect;
            discoLaranjaRect.set(103, 175, 226, 240);
            Path discoLaranjaPath = ShapeScratchBuffers.discoLaranjaPath;
            MessageConcatHelper.moveAndLineTo(discoLaranjaPath, 103, 175, 226, 175);
            discoLaranjaPath.lineTo(226, 239);
            discoLaranjaPath.cubicTo(226, 239.55f, 225.55f, 240, 225, 240);
            discoLaranjaPath.lineTo(104, 240);
            discoLaranjaPath.cubicTo(103.45f, 240, 103, 239.55f, 103, 239);
            MessageConcatHelper.strokeClosedPath(discoLaranjaPath, 103, 175, paint, 1);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillBegin);
            canvas.drawPath(discoLaranjaPath, paint);

            //// ContainerAdjustment Drawing
            RectF containerAdjustmentRect = ShapeScratchBuffers.containerAdjustmentRect;
            // Drawn after the orange body in the darker shade, covering its top 11 units
            // (175–186). Drawing it first would hide it beneath the body.
            containerAdjustmentRect.set(103, 175, 226, 186);
            Path containerAdjustmentPath = ShapeScratchBuffers.containerAdjustmentPath;
            containerAdjustmentPath.reset();
            containerAdjustmentPath.addRect(containerAdjustmentRect, Path.Direction.CW);
            paint.reset();
            paint.setFlags(1);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillEnd);
            canvas.drawPath(containerAdjustmentPath, paint);

            //// LabelAdjustment Drawing
            RectF labelAdjustmentRect = ShapeScratchBuffers.labelAdjustmentRect;
            // Same bubble as the drive-thru one, 8 units lower and slightly taller; the pointer
            // tip lies near (164, 88).
            labelAdjustmentRect.set(78, 8, 250, 88);
            Path labelAdjustmentPath = ShapeScratchBuffers.labelAdjustmentPath;
            labelAdjustmentPath.reset();
            labelAdjustmentPath.moveTo(112, 8);
            labelAdjustmentPath.cubicTo(93.22f, 8, 78, 23.27f, 78, 42.1f);
            labelAdjustmentPath.cubicTo(78, 60.94f, 93.22f, 76.21f, 112, 76.21f);
            labelAdjustmentPath.lineTo(151.01f, 76.21f);
            labelAdjustmentPath.cubicTo(151.04f, 76.25f, 151.08f, 76.29f, 151.12f, 76.33f);
            labelAdjustmentPath.lineTo(161.88f, 87.12f);
            labelAdjustmentPath.cubicTo(163.05f, 88.29f, 164.95f, 88.29f, 166.12f, 87.12f);
            labelAdjustmentPath.lineTo(176.88f, 76.33f);
            labelAdjustmentPath.cubicTo(176.92f, 76.29f, 176.96f, 76.25f, 176.99f, 76.21f);
            labelAdjustmentPath.lineTo(216, 76.21f);
            labelAdjustmentPath.cubicTo(234.78f, 76.21f, 250, 60.94f, 250, 42.1f);
            labelAdjustmentPath.cubicTo(250, 23.27f, 234.78f, 8, 216, 8);
            MessageConcatHelper.strokeClosedPath(labelAdjustmentPath, 112, 8, paint, 1);
            MessageConcatHelper.setupFillPath(fillBegin, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, labelAdjustmentPath);
            canvas.drawPath(labelAdjustmentPath, paint);
         }

         ResizingBehavior resizingBehavior = ResizingBehavior.Stretch;

         //// Element 5
         {
            canvas.save();
            RectF element1Rect = ShapeScratchBuffers.labelRect;
            // Same 172 x 67 label box, shifted down 8 to match this bubble, which starts at y 8.
            element1Rect.set(78, 8, 250, 75);
            canvas.save();
            canvas.clipRect(element1Rect);
            canvas.translate(element1Rect.left, element1Rect.top);
            canvas.translate(86, 35);

            {
               RectF targetFrame5 = ShapeScratchBuffers.labelFrame;
               targetFrame5.set(0, 0, element1Rect.width(), element1Rect.height());
/// Text
//// Variable Declarations
               Stack<Matrix> storedMatrixs2 = new Stack();
               storedMatrixs2.push(new Matrix()); // Adds an identity transform to the stack
               int textColor = Color.argb(255, 41, 41, 41);
               // Same rule as the drive-thru label: a label of length 9 gives 6/9 ≈ 0.67. A null
               // label throws here while the saves above are still open.
               float textHeightScale = label.length() > 6 ? 6.0f / label.length() : 1;
               String text = "#".concat(label);

               canvas.save();

//// Resize rect
               RectF resizedFrame = FrontCounterNumberCache.resizedFrame;
               resizingBehaviorApply(resizingBehavior, FrontCounterNumberCache.originalFrame, targetFrame5, resizedFrame);
               canvas.scale(MessageConcatHelper.computeScale(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 172), resizedFrame.height() / 67);

//// Resize Transformations

               {
                  canvas.save();
                  canvas.scale(textHeightScale, textHeightScale);
                  storedMatrixs2.peek().postScale(textHeightScale, textHeightScale);
                  RectF elementRect = FrontCounterNumberCache.textRect;
                  elementRect.set(-335, -150, 335, 150);

                  TextPaint elementTextPaint = FrontCounterNumberCache.textPaint;
                  elementTextPaint.reset();
                  elementTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                  elementTextPaint.setColor(textColor);
                  elementTextPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Speedee_A_Bd.ttf"));
                  elementTextPaint.setTextSize(32);
                  Layout.Alignment elementTextAlignment = Layout.Alignment.ALIGN_CENTER;

                  Layout elementTextLayout = FrontCounterNumberCache.textLayout.obtainStaticLayout((int) elementRect.width(), text, elementTextPaint);

                  canvas.save();
                  canvas.clipRect(elementRect);
                  canvas.translate(elementRect.left, HashCombiner.normalizeValue(elementRect.height(), elementTextLayout.getHeight(), 2, elementRect.top));
                  {
                     elementTextLayout.draw(canvas);
                  }
                  // The five saves opened for the label are undone here in reverse order; keep
                  // them paired when adding layers.
                  canvas.restore();

                  canvas.restore();
               }
               canvas.restore();
            }


            canvas.restore();

            canvas.restore();

         }

         // Exactly one of tray or bag is drawn: the tray when isNotAtSeat is true, the bag
         // otherwise. Both rest with their bottom edge at y 158, the top of the counter.
         if (isNotAtSeat) {
            canvas.save();
            // The tray is 107 wide starting at x 111, so it is centred at 164.5, the midpoint of
            // the counter (91–238). Its rect extends upward from the counter top.
            canvas.translate(111, 158);
            storedMatrixs.peek().postTranslate(111, 158);
            RectF element2Rect = ShapeScratchBuffers.trayRect;
            element2Rect.set(0, -62, 107, 0);
            canvas.save();
            canvas.clipRect(element2Rect);
            // Moves the origin to the rect's top-left (0, -62), so the tray is drawn into a frame
            // starting at 0,0.
            canvas.translate(element2Rect.left, element2Rect.top);
            {
               RectF targetFrame2 = ShapeScratchBuffers.trayFrame;
               targetFrame2.set(0, 0, element2Rect.width(), element2Rect.height());
/// Tray

               drawTrayCanvas(canvas, targetFrame2, resizingBehavior);
            }
            canvas.restore();

            canvas.restore();
         }
         if (!isNotAtSeat) {
            canvas.save();
            // The bag is 41 wide starting at x 145, so it is centred at 165.5, one unit right of
            // the counter's midpoint.
            canvas.translate(145, 158);
            storedMatrixs.peek().postTranslate(145, 158);
            RectF element6Rect = ShapeScratchBuffers.bagRect;
            element6Rect.set(0, -52, 41, 0);
            canvas.save();
            canvas.clipRect(element6Rect);
            // Moves the origin to (0, -52), the bag rect's top-left, so its frame starts at 0,0.
            canvas.translate(element6Rect.left, element6Rect.top);

            RectF targetFrame1 = ShapeScratchBuffers.bagFrame;
            targetFrame1.set(0, 0, element6Rect.width(), element6Rect.height());
/// Bag
            drawBagCanvas(canvas, targetFrame1, resizingBehavior);



            canvas.restore();

            canvas.restore();

         }

      }
      canvas.restore();

   }

}
