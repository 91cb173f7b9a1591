/*
 * Picks a converter from VariantDelegate for body, Void and Unit types, and returns null for
 * anything else so Retrofit asks its next factory.
 */
package retrofit2;

import com.AtomicHelper;
import com.VariantDelegate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Streaming;

/**
 * Built-in converters for {@link RequestBody}, {@link ResponseBody}, {@link Void} and {@link Unit}.
 */
public final class BuiltInConverterFactory extends Converter.Factory {

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    // Matches RequestBody and any subtype, judged on the raw class of the type.
    if (RequestBody.class.isAssignableFrom(AtomicHelper.getRawType(type))) {
      return VariantDelegate.requestBodyConverter;
    }
    return null;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                          Retrofit retrofit) {
    // Response checks use exact identity, so subclasses of ResponseBody are not matched here.
    if (type == ResponseBody.class) {
      // With @Streaming among the annotations the passthrough converter is chosen, otherwise
      // responseBodyConverter.
      return AtomicHelper.isAnnotationPresent(Streaming.class, annotations)
        ? VariantDelegate.responseBodyPassthrough
        : VariantDelegate.responseBodyConverter;
    }
    if (type == Void.class) {
      return VariantDelegate.voidResponseConverter;
    }
    // Unit is matched only while kotlinUnitAvailable is true.
    if (AtomicHelper.kotlinUnitAvailable && type == Unit.class) {
      return VariantDelegate.unitCloseConverter;
    }
    return null;
  }
}
