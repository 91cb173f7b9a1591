/*
 * Burns loyalty points through an HTTP interface built for the given build type and exposes the
 * work as reactive operations. The constructor picks an environment base URL and captures the
 * loyalty data helper, the default display size and the installed version name. It then builds the
 * ApeBurnLoyaltyPointsService client on the supplied HTTP client. redeemPoints combines the
 * loyalty id single with a session data single through DeductDataZipper and passes the result to
 * BurnPointsFunction; deductPoints wraps BurnPointsOnSubscribe. Those helper classes read this
 * instance's fields through the static accessors.
 */
package mcdonalds.dataprovider.pelrabex.loyalty;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.BIa;
import com.BuildConfiguration;
import com.BurnPointsFunction;
import com.BurnPointsOnSubscribe;
import com.DeductDataZipper;
import com.LoyaltyDataHelper;
import com.LoyaltyDeductProvider;
import com.LoyaltyPointRepository;
import com.SessionDataOnSubscribe;
import com.VHa;
import com.ZHa;
import com._Y;
import com.cV;
import com.gIa;
import com.jIa;
import com.nHa;
import com.sIa;
import com.vHa;
import com.xIa;
import com.xV;
import com.zDa;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import mcdonalds.dataprovider.pelrabex.loyalty.model.BurnPointsModel;

public final class ApeLoyaltyDeductService implements LoyaltyDeductProvider {
    public final String baseUrl;
    public final LoyaltyDataHelper helper;
    /**
     * Stays 0x0 when the window service is missing or is not a WindowManager, because getSize is
     * then skipped.
     */
    public final Point screenSize;
    /**
     * Starts as "1" and keeps that value if the package lookup throws.
     */
    public String appVersion;
    public final ApeBurnLoyaltyPointsService burnService;

    public ApeLoyaltyDeductService(Context context, BuildConfiguration.BuildType buildType, zDa okHttpClient) {
        // Each null argument is passed by name to _Y.a before throw null. Throwing null raises a
        // NullPointerException.
        if (context == null) {
            _Y.a("context");
            throw null;
        }
        if (buildType == null) {
            _Y.a("buildType");
            throw null;
        }
        if (okHttpClient == null) {
            _Y.a("client");
            throw null;
        }
        String baseUrl;
        // The trailing '/' makes relative paths resolve under /loyalty/. For example, "12/points"
        // becomes .../loyalty/12/points; without the slash, standard URL resolution would replace
        // the "loyalty" segment. release and preRelease share the production URL.
        switch (buildType) {
            case debug:
                baseUrl = "https://dev-loyalty.example/loyalty" + '/';
                break;
            case preview:
                baseUrl = "https://stg-loyalty.example/loyalty" + '/';
                break;
            case release:
            case preRelease:
                baseUrl = "https://prd-loyalty.example/loyalty" + '/';
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.baseUrl = baseUrl;
        this.helper = LoyaltyDataHelper.Companion.getInstance(context);
        this.screenSize = new Point();
        this.appVersion = "1";
        Object systemService = context.getSystemService("window");
        Display defaultDisplay;
        if (!(systemService instanceof WindowManager)) {
            systemService = null;
        }
        WindowManager windowManager = (WindowManager) systemService;
        if (windowManager != null) {
            defaultDisplay = windowManager.getDefaultDisplay();
        } else {
            defaultDisplay = null;
        }
        if (defaultDisplay != null) {
            defaultDisplay.getSize(this.screenSize);
        }
        // Any failure, such as a missing package entry, is only printed, and construction goes on
        // with the default version.
        try {
            String str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            _Y.a(str, "packageInfo.versionName");
            this.appVersion = str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The builder is given the base URL, the factory from gIa.a() appended to its d list, and
        // the HTTP client. It then creates the burn service implementation.
        VHa.a REST = new VHa.a();
        REST.a(baseUrl);
        gIa factory = gIa.a();
        List<vHa.a> list = REST.d;
        ZHa.a(factory, "factory == null");
        list.add(factory);
        REST.a(okHttpClient);
        Object service = REST.a().a(ApeBurnLoyaltyPointsService.class);
        _Y.a(service, "retrofit.create(ApeBurnL…ointsService::class.java)");
        this.burnService = (ApeBurnLoyaltyPointsService)service;
    }

    // Static accessors used by the Rx callbacks
    public static final cV deductPoints(ApeLoyaltyDeductService service, int i, int i2, String str, String str2) {
        // Forwards to the instance method with the arguments in the same order.
        return service.deductPoints(i, i2, str, str2);
    }

    public static final ApeBurnLoyaltyPointsService getBurnService(ApeLoyaltyDeductService service) {
        return service.burnService;
    }

    public static final LoyaltyDataHelper getHelper(ApeLoyaltyDeductService service) {
        return service.helper;
    }

    public static final Point getScreenSize(ApeLoyaltyDeductService service) {
        return service.screenSize;
    }

    public static final String getAppVersion(ApeLoyaltyDeductService service) {
        return service.appVersion;
    }

    public final cV deductPoints(int i, int i2, String str, String str2) {
        // BurnPointsOnSubscribe takes the arguments in reverse order: str2, str, i2, i.
        cV completable = cV.a(new BurnPointsOnSubscribe(this, str2, str, i2, i));
        _Y.a(completable, "Completable.create { emi…\n            })\n        }");
        return completable;
    }

    @Override
    public cV redeemPoints(int i) {
        // The argument i is used only by BurnPointsFunction, which also receives this instance for
        // the burn call.
        xV repository = LoyaltyPointRepository.Companion.getInstance().getLoyaltyIdSingle();
        xV dataSingle = xV.a(SessionDataOnSubscribe.INSTANCE);
        _Y.a(dataSingle, "Single.create<Pair<Strin…\n            })\n        }");
        cV completable = repository.a(dataSingle, DeductDataZipper.INSTANCE).b(new BurnPointsFunction(this, i));
        _Y.a(completable, "LoyaltyPointRepository.i…cond, dataTriple.third) }");
        return completable;
    }

    /**
     * The loyalty_id argument fills the {loyalty_id} path segment, with encoded set to true.
     */
    public interface ApeBurnLoyaltyPointsService {
        @xIa("{loyalty_id}/points")
        nHa<Void> burnPoints(@BIa(
                value = "loyalty_id",
                encoded = true
        ) int i, @sIa Map<String, String> map, @jIa BurnPointsModel burnPointsModel);
    }
}
