/*
 * Applies one advanced instruction as a one-shot job on the primary task queue. The instruction
 * name and its optional argument are stored at construction. When the host runs the job, c casts
 * the host parameters to JobParams and applies the instruction to the payload manager, the session
 * manager or the install profile. Unrecognised instruction names change nothing, and every path
 * returns a completed result. The other overrides do nothing, return false or return a default
 * config.
 */
package com.kochava.measurement.base.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.job.internal.JobHostParameters;
import com.kochava.core.job.job.internal.JobAction;
import com.kochava.core.job.job.internal.JobConfig;
import com.kochava.core.job.job.internal.JobConfigApi;
import com.kochava.core.job.job.internal.JobResult;
import com.kochava.core.job.job.internal.JobResultApi;
import com.kochava.core.job.job.internal.JobType;
import com.kochava.core.json.internal.JsonArray;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.module.internal.ModuleDetailsUrl;
import com.kochava.core.module.internal.ModuleDetailsUrlApi;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.measurement.base.job.internal.Job;
import com.kochava.measurement.base.job.internal.JobApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * Internal class for a one_shot job.
 */
@AnyThread
public final class JobExecuteAdvancedInstruction
	extends Job<Void>
{
	/**
	 * Shared with the Jobs registry and also used as the logger's class name.
	 */
	@NonNull public static final String id = Jobs.JobExecuteAdvancedInstruction;

	@NonNull public static final ClassLoggerApi logger = Logger.getInstance().buildClassLogger("Base", id);

	/**
	 * Matched exactly, case-sensitively, against the switch labels in c; it must be non-null,
	 * because a switch on a null String throws NullPointerException.
	 */
	public final String instruction;
	/**
	 * May be null; c substitutes "" before JSON parsing, but "state_active" reads this raw value.
	 */
	public final String argument;

	@NonNull
	@Contract("_, _ -> new")
	public static JobApi build(@NonNull String apiInstruction, @Nullable String apiArgument)
	{
		return new JobExecuteAdvancedInstruction(apiInstruction, apiArgument);
	}

	public JobExecuteAdvancedInstruction(@NonNull String apiInstruction, @Nullable String apiArgument)
	{
		super("Base", Jobs.CategoryPublicApiPriority1, id, "", Arrays.asList(new String[0]), JobType.OneShot, TaskQueue.Primary, logger);

		instruction = apiInstruction;
		argument = apiArgument;
	}

	@NonNull
	@Override
	public JobResultApi c(@NonNull JobHostParameters params, @NonNull final JobAction action)
	{
		// Assumes the host passes JobParams; any other implementation throws ClassCastException
		// here.
		final JobParams jobParams = (JobParams)params;
		final String newStringValue = argument == null ? "" : argument;

		switch (instruction) {
			case "networking_url_overrides":
				// The argument is parsed as a JSON array, converted to URL entries and handed to
				// the payload manager as its testing URLs.
				final List<ModuleDetailsUrlApi> parsedUrls = ModuleDetailsUrl.jsonArrayToList(JsonArray.buildWithString(newStringValue, true));
				jobParams.payloadManager.setTestingUrls(parsedUrls);
				break;
			case "state_active":
				// A null fallback means an argument that does not convert to a Boolean, including
				// null, leaves the session state untouched.
				final Boolean newActiveValue = ObjectUtil.optBoolean(argument, null);
				if (newActiveValue != null) { jobParams.sessionManager.onActivityActiveChanged(newActiveValue); }
				break;
			case "install_watched_values":
				// The argument, parsed as a JSON object, is joined into the watchlist obtained
				// through copy(), and the joined object is then written back with
				// setUpdateWatchlist.
				final JsonObjectApi watchlist = jobParams.profile.install().getUpdateWatchlist().copy();
				watchlist.join(JsonObject.buildWithString(newStringValue));
				jobParams.profile.install().setUpdateWatchlist(watchlist);
				break;
			default:
				break;
		}

		// Reached after every case, including the default case and arguments that parse to
		// nothing.
		return JobResult.buildComplete();
	}

	@Override
	public void d(@NonNull JobHostParameters params, @NonNull Object value, boolean isAppClosing, boolean isSleeping) {}

	@Override
	public void e(@NonNull JobHostParameters params) {}

	/**
	 * j always returns false and i returns a default JobConfig; d and e have empty bodies.
	 */
	@Override
	public boolean j(@NonNull JobHostParameters params) { return false; }

	@NonNull
	@Override
	public JobConfigApi i(@NonNull JobHostParameters params) { return JobConfig.build(); }
}
