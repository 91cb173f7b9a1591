/*
 * Hooks account screens into the module router. The constructor registers four navigation patterns
 * and two invoker paths with ModuleBase, each paired with an inner callback. Navigation callbacks
 * parse the matched URI string and return a NavPoint wrapping an Intent built from the mContext
 * captured at construction. Invokers start activities themselves with the Context handed to
 * invokeModule, though logout also uses mContext.
 */
package mcdonalds.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.RemoteConfig;
import com.MigrationTypes;
import com.SessionUtils;

import java.util.List;

import mcdonalds.account.login.ForgotPasswordActivity;
import mcdonalds.account.login.LoginActivity;
import mcdonalds.account.login.MigrationActivity;
import mcdonalds.account.register.RegisterActivity;
import mcdonalds.account.setting.SettingActivity;
import mcdonalds.account.setting.UpdateActivity;
import mcdonalds.account.tnc.TermsAndConditionUpdateActivity;
import mcdonalds.core.MainActivity;
import mcdonalds.dataprovider.general.module.Module.ModuleInvoker;
import mcdonalds.dataprovider.general.module.Module.NavigationMatchCallback;
import mcdonalds.dataprovider.general.module.ModuleBase;
import mcdonalds.dataprovider.general.module.NavPoint;

public class AccountModule extends ModuleBase {

    private Context mContext;

    public AccountModule(Context context) {
        super(context);
        mContext = context;
        // Three patterns join the custom scheme prefix to a host name; the update route is a bare
        // path.
        registerNavigation("quavaza://" + "quavaza-account", new AccountNavigationCallback());
        registerNavigation("/updateAccount", new UpdateAccountCallback());
        registerNavigation(new StringBuilder().append("quavaza://").append("quavaza-email-verify").toString(), new EmailVerifyCallback());
        registerNavigation(new StringBuilder().append("quavaza://").append("quavaza_terms-update").toString(), new TermsUpdateCallback());
        // Invokers are keyed by path and start activities directly instead of returning a
        // NavPoint.
        registerModuleInvoker("/logoutFlow", new LogoutInvoker());
        registerModuleInvoker("/migrateAccount", new MigrationInvoker());
    }

    public class TermsUpdateCallback implements NavigationMatchCallback {

        private TermsUpdateCallback() {
        }

        @Override // mcdonalds.dataprovider.general.module.Module.NavigationMatchCallback
        public NavPoint onMatch(String str) {
            // The URI string is ignored, so every match opens the terms update screen.
            Intent intent = new Intent(mContext, TermsAndConditionUpdateActivity.class);
            return new NavPoint(intent);
        }
    }

    public class LogoutInvoker implements ModuleInvoker {

        private LogoutInvoker() {
        }

        @Override // mcdonalds.dataprovider.general.module.Module.ModuleInvoker
        public boolean invokeModule(Context context, String str) {
            // Builds a two-activity stack with MainActivity underneath and LoginActivity on top,
            // and asks the login screen to show the session-expired dialog. With a null context
            // nothing starts, but true is still returned.
            if (context != null) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(335544320);
                Intent intent2 = new Intent(mContext, LoginActivity.class);
                intent2.addFlags(268435456);
                intent2.putExtra("bundle_session_expired_dialog", true);
                context.startActivities(new Intent[]{intent, intent2});
            }
            return true;
        }
    }

    public class MigrationInvoker implements ModuleInvoker {

        private MigrationInvoker() {
        }

        @Override // mcdonalds.dataprovider.general.module.Module.ModuleInvoker
        public boolean invokeModule(Context context, String str) {
            // A missing or non-true firstTime skips this early exit, so the flow below runs.
            if ("true".equals(Uri.parse(str).getQueryParameter("firstTime"))) {
                // on first launch nothing happens once the migration flag is set
                if (context != null && context.getSharedPreferences("USER_PREFERENCE", 0).getBoolean("preference_key_migration", false)) {
                    return true;
                }
            }
            if (context == null) {
                return true;
            }
            // Reads the stored migration values from the migration_data_key preferences; only the
            // email affects which screen opens.
            SharedPreferences sharedPreferences = context.getSharedPreferences("migration_data_key", 0);
            String email = sharedPreferences.getString("preference_email", null);
            String marketId = sharedPreferences.getString("preference_market_id", null);
            String language = sharedPreferences.getString("preference_language", null);
            String migrationTypeName = RemoteConfig.Companion.getInstance().getString("account.migrationType");
            // A null config value falls back to MigrationType.None. A name with no matching
            // constant makes valueOf throw IllegalArgumentException.
            MigrationTypes.MigrationType migrationType = migrationTypeName != null ? MigrationTypes.MigrationType.valueOf(migrationTypeName) : MigrationTypes.MigrationType.None;
            // Only the constant at ordinal 0 opens a screen: MigrationActivity when no email is
            // stored, ForgotPasswordActivity otherwise. Every path returns true.
            if (migrationType.ordinal() == 0) {
                Intent intent = email == null ? new Intent(context, MigrationActivity.class) : new Intent(context, ForgotPasswordActivity.class);
                context.startActivity(intent);
            }
            return true;
        }
    }

    public class AccountNavigationCallback implements NavigationMatchCallback {

        private AccountNavigationCallback() {
        }

        @Override // mcdonalds.dataprovider.general.module.Module.NavigationMatchCallback
        public NavPoint onMatch(String str) {
            Uri uri = Uri.parse(str);
            String returnParameter = uri.getQueryParameter("return");
            String requestParameter = uri.getQueryParameter("request");
            // Logged-in users go to settings, and everyone else goes to login.
            Intent intent = SessionUtils.isLoggedIn(mContext) ? new Intent(mContext, SettingActivity.class) : new Intent(mContext, LoginActivity.class);
            // Only the exact value true sets bundle_account_after to false; any other value leaves
            // the extra unset.
            if (returnParameter != null && returnParameter.equals("true")) {
                intent.putExtra("bundle_account_after", false);
            }
            // request becomes a request code through Integer.parseInt, so ?request=7 gives
            // NavPoint(intent, 7). A non-numeric value throws NumberFormatException.
            return requestParameter != null ? new NavPoint(intent, Integer.parseInt(requestParameter)) : new NavPoint(intent);
        }
    }

    public class EmailVerifyCallback implements NavigationMatchCallback {

        private EmailVerifyCallback() {
        }

        @Override // mcdonalds.dataprovider.general.module.Module.NavigationMatchCallback
        public NavPoint onMatch(String str) {
            // getQueryParameter returns null when the email parameter is absent, and that null is
            // passed on.
            String email = Uri.parse(str).getQueryParameter("email");
            Intent createEmailVerifyIntent = RegisterActivity.createEmailVerifyIntent(mContext, email);
            return new NavPoint(createEmailVerifyIntent);
        }
    }

    public class UpdateAccountCallback implements NavigationMatchCallback {
        private UpdateAccountCallback() {
        }

        @Override // mcdonalds.dataprovider.general.module.Module.NavigationMatchCallback
        public NavPoint onMatch(String str) {
            Uri uri = Uri.parse(str);
            // Repeated parameters keep their order, so field and optional values pair up by
            // position.
            List<String> fieldParameters = uri.getQueryParameters("field");
            List<String> optionalParameters = uri.getQueryParameters("optional");
            Context context = mContext;
            String[] fields = (String[]) fieldParameters.toArray(new String[fieldParameters.size()]);
            String[] optionals = (String[]) optionalParameters.toArray(new String[optionalParameters.size()]);
            // The counts must match: field=a&field=b with a single optional throws
            // IllegalArgumentException. A URI with neither parameter gives two empty arrays and
            // still opens UpdateActivity.
            if (fields.length == optionals.length) {
                Intent intent = new Intent(context, UpdateActivity.class);
                intent.putExtra("bundle_update_fields", fields);
                intent.putExtra("bundle_update_optional", optionals);
                return new NavPoint(intent, 6484);
            }
            throw new IllegalArgumentException("field and optional size need to be same");
        }
    }

}
