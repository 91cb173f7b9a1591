/*
 * A Runnable that performs one deferred action, chosen by kind, on its payload, target and int
 * code. The constructors only differ in parameter order and types. Kinds 1 to 8 cover
 * dominant-colour delivery, navigation, touch, future-combining, result-receiver and failure
 * callbacks. Kind 5 stores one finished dependency future's value into a shared list and completes
 * the combined result when the last one finishes. Any kind other than 0 to 8 drives a top sheet's
 * settle animation by reposting itself on each animation frame until settling stops.
 */
package com;

import app.sensor.TouchEventObserver;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.common.util.concurrent.ListenableFuture;
import com.ralnotra.topsheet.TopSheetBehavior;
import com.samsung.android.sdk.samsungpay.v2.service.UserInfoListener;
import com.samsung.android.sdk.samsungpay.v2.service.UserSignUpNotifyListener;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import mcdonalds.core.util.colorcube.ColorCube;
import mcdonalds.core.util.colorcube.OnColorCubeDominantColorsListener;

public final class DispatchRunnable10 implements Runnable {
   public final int kind;
   public final Object payload;
   public final int code;
   public final Object target;

   public DispatchRunnable10(Object payload, Object target, int code, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
      this.code = code;
   }

   /**
    * Same fields as the first constructor, with code and target given in the other order.
    */
   public DispatchRunnable10(Object payload, int code, Object target, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.code = code;
      this.target = target;
   }

   public DispatchRunnable10(int code, Bundle bundle, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.code = code;
      this.payload = bundle;
   }

   /**
    * Builds a kind 0 task that applies the typeface and style to the text view.
    */
   public DispatchRunnable10(TextView textView, Typeface typeface, int style) {
      this.kind = 0;
      this.target = textView;
      this.payload = typeface;
      this.code = style;
   }

   public void run() {
      int kind = this.kind;
      int code = this.code;
      Object target = this.target;
      Object payload = this.payload;
      switch (kind) {
         case 0:
            ((TextView)target).setTypeface((Typeface)payload, code);
            break;
         case 1: {
            // code is passed to getDominantColors, and the resulting array goes to the listener in
            // target.
            int[] dominantColors = ((ColorCube)payload).getDominantColors(code);
            ((OnColorCubeDominantColorsListener)target).onDominantColors(dominantColors);
            break;
         }
         case 2: {
            int[] dominantColors = ((com.ralnotra.compose.ui.utils.colorcube.ColorCube)payload).getDominantColors(code);
            ((com.ralnotra.compose.ui.utils.colorcube.OnColorCubeDominantColorsListener)target).onDominantColors(dominantColors);
            break;
         }
         case 3:
            ((BrowserCallbacks)payload).callback.onNavigationEvent(code, (Bundle)target);
            break;
         case 4: {
            TouchEventObserver observer = (TouchEventObserver)payload;
            MotionEvent event = (MotionEvent)target;
            // static read; the value itself is unused
            int ignored = TouchEventObserver.debugCounter;
            observer.notifyTouchEvent(event, code);
            break;
         }
         case 5: {
            // Kind 5: payload is the shared combine state, target is one finished dependency, and
            // code is that dependency's index in values.
            FutureHolder holder = (FutureHolder)payload;
            Future future = (ListenableFuture)target;
            boolean allMustSucceed = holder.allMustSucceed;
            AtomicInteger remaining = holder.remaining;
            ArrayList values = holder.values;
            Future result = holder.result;
            // Nothing is stored once the combined result is already done or the values list has
            // been cleared.
            if (!result.isDone() && values != null) {
               try {
                  Preconditions.checkState(future.isDone(), "Tried to set value from future which is not done");
                  values.set(code, Futures.getUninterruptibly(future));
               } catch (CancellationException ex) {
                  // A cancelled or failed dependency only affects the combined result when all
                  // must succeed. Otherwise its slot simply keeps its previous value.
                  if (allMustSucceed) {
                     holder.cancel(false);
                  }
               } catch (ExecutionException ex) {
                  if (allMustSucceed) {
                     holder.completer.setException(ex.getCause());
                  }
               } catch (RuntimeException ex) {
                  if (allMustSucceed) {
                     holder.completer.setException(ex);
                  }
               } catch (Error ex) {
                  // An Error always fails the combined result, whatever allMustSucceed says.
                  holder.completer.setException(ex);
               } finally {
                  // the last finished dependency completes the combined result
                  int left = remaining.decrementAndGet();
                  Preconditions.checkState(left >= 0, "Less than 0 remaining futures");
                  if (left == 0) {
                     // For example, with remaining at 1 this call drops it to 0 and completes the
                     // result with a copy of the list. If the list is gone, the result must
                     // already be done.
                     ArrayList current = holder.values;
                     if (current != null) {
                        holder.completer.set(new ArrayList(current));
                     } else {
                        Preconditions.checkState(result.isDone());
                     }
                  }
               }
            } else {
               // This branch is only allowed when all must succeed; otherwise the check throws
               // IllegalStateException.
               Preconditions.checkState(allMustSucceed, "Future was done before all dependencies completed");
            }
            break;
         }
         case 6:
            ((ResultReceiver)payload).a(code, (Bundle)target);
            break;
         case 7: {
            UserInfoListener listener = (UserInfoListener)target;
            Bundle bundle = (Bundle)payload;
            int ignored = com.samsung.android.sdk.samsungpay.v2.service.c.c;
            listener.onFail(code, bundle);
            break;
         }
         case 8: {
            UserSignUpNotifyListener listener = (UserSignUpNotifyListener)target;
            Bundle bundle = (Bundle)payload;
            int ignored = com.samsung.android.sdk.samsungpay.v2.service.d.c;
            listener.onFail(code, bundle);
            break;
         }
         default: {
            // While the drag helper still reports settling, this task reposts itself on the view's
            // next animation frame. Once settling ends, the state in code is applied.
            TopSheetBehavior behavior = (TopSheetBehavior)payload;
            ViewDragHelper dragHelper = behavior.viewDragHelper;
            if (dragHelper != null && dragHelper.continueSettling(true)) {
               ViewCompat.postOnAnimation((View)target, this);
            } else {
               behavior.applySettledState(code);
            }
         }
      }

   }
}
