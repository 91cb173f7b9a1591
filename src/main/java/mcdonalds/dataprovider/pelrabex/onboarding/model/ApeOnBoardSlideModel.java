/*
 * Represents one onboarding slide (image, Lottie animation, title, message, next-button text and a
 * Function action) and can be parcelled. One constructor converts an ApeOnBoardingSlide config
 * entry, resolving its function text into the Function enum and falling back to the older
 * permission field. The Parcel constructor and writeToParcel carry the function as its enum name.
 */
package mcdonalds.dataprovider.pelrabex.onboarding.model;

import android.os.Parcel;
import android.os.Parcelable;

import mcdonalds.dataprovider.onboarding.model.OnBoardingSlideWrapper;

public class ApeOnBoardSlideModel implements OnBoardingSlideWrapper,Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    private String image;
    private String lottie;
    private String title;
    private String message;
    private String nextButtonText;
    private Function function;

    public ApeOnBoardSlideModel() {

    }

    /**
     * Copies the config fields, then picks the function. A non-null function string wins,
     * otherwise the deprecated permission string is used, and None applies when both are null.
     */
    public ApeOnBoardSlideModel(ApeOnBoardingSlide configSlideModel) {
        setImage(configSlideModel.getImage());
        setLottie(configSlideModel.getLottie());
        setTitle(configSlideModel.getTitle());
        setMessage(configSlideModel.getMessage());
        setNextButtonText(configSlideModel.getNextButtonText());
        String deprecated = configSlideModel.getPermission();
        String function = configSlideModel.getFunction();
        Function value = Function.None;
        try {
            if(function != null){
                value = Function.valueOf(function);
            }else if(deprecated != null){
                value = Function.valueOf(deprecated);
            }
        }catch (Exception e){
            // Any failure in valueOf, such as an unknown name, ends in None. For example, function
            // "Foo" with a valid permission still gives None, because the permission branch is
            // skipped whenever function is non-null.
            value = Function.None;
        }
        setFunction(value);
    }

    /*
    ===========================================
    MARK: Get/Set
    ===========================================
    */

    public Function getFunction() {
        return function;
    }

    public void setFunction(Function function) {
        this.function = function;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLottie() {
        return lottie;
    }

    public void setLottie(String lottie) {
        this.lottie = lottie;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNextButtonText() {
        return nextButtonText;
    }

    public void setNextButtonText(String nextButtonText) {
        this.nextButtonText = nextButtonText;
    }

    /*
    ===========================================
    MARK: Parcelable
    ===========================================
     */

    public ApeOnBoardSlideModel(Parcel parcel) {
        // Strings are read in the order writeToParcel writes them, with the function last as its
        // enum name.
        image = parcel.readString();
        lottie = parcel.readString();
        title = parcel.readString();
        message = parcel.readString();
        nextButtonText = parcel.readString();
        function = Function.valueOf(parcel.readString());
    }

    /**
     * Declared for OnBoardingSlideWrapper, but both methods return the concrete
     * ApeOnBoardSlideModel types, which covariant overrides allow.
     */
    public static final Creator<OnBoardingSlideWrapper> CREATOR = new Creator<OnBoardingSlideWrapper>() {

        @Override
        public ApeOnBoardSlideModel createFromParcel(Parcel source) {
            return new ApeOnBoardSlideModel(source);
        }

        @Override
        public ApeOnBoardSlideModel[] newArray(int size) {
            return new ApeOnBoardSlideModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(lottie);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(nextButtonText);
        // The enum name is written so that the Parcel constructor can restore it with
        // Function.valueOf.
        dest.writeString(function.name());
    }
}
