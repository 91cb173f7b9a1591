/*
 * Checks the running app and its process for the class names, native libraries, file paths, open
 * ports, process-file contents and threads named by the caller's patterns or keywords. Most array
 * scans return a fixed 32-slot boolean array whose slot i is set when input i matches, and each
 * pass skips slots already set. Search strings and file locations are static fields that
 * initConfig decodes once, from the static initializer, before any scan reads them. resolvePaths
 * fills the shared apkPath and installPath, which hasLib, scanDexStatically and scanDir read after
 * calling it. Scan errors are mostly swallowed, leaving the affected slots false.
 */
package com.akamai.security;

import android.content.Context;
import android.system.Os;

import dalvik.system.DexFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class AKAMRuntimeScanner {

	/**
	 * Decoded text with the app's package name appended; resolvePaths runs it as a shell command.
	 */
	static String commandPrefix;
	static String statFile;
	static String statusFile;
	static String tracerPrefix;
	static String ppidPrefix;
	static String entrySuffix;
	static String statSentinel;
	static String mapsFile;
	static String fieldSeparator;
	/**
	 * Set by resolvePaths from the app's sourceDir; an empty value means it has not been resolved
	 * yet.
	 */
	private static String apkPath = "";
	/**
	 * Canonical path read from the command output in resolvePaths; set to "" when the command
	 * fails.
	 */
	private static String installPath = "";
	public static int innerGuard = 1477;
	static String fdDirectory;
	static String dirSentinel;
	public static int outerGuard = 1412;
	static String appProcessFile;
	static String localHost;
	static String statusSentinel;
	static String mountsFile;
	static String probeMessage;

	static {
		// Decodes every string field before any scan can run, so none of them is read while still
		// null.
		initConfig(false);
	}

	public static native boolean[] scanProperties(String inputString[]);

	/**
	 * Each field comes from StringDecryptor using a fixed number or a key mixed from bits of
	 * AKAMWebViewRunner$3 fields; the enable argument is not read.
	 */
	public static void initConfig(boolean enable) {
		entrySuffix = StringDecryptor.decodeOrTableA("", 71);
		fdDirectory = StringDecryptor.decodeAddTable("", 96);
		// The three-term expression reduces to mapsKey & 0xffff, so the key is those low 16 bits
		// XOR 8431; for example, low bits 1 give 1 ^ 8431 = 8430.
		mapsFile = StringDecryptor.decodeXorTable("",
				((0xffff | AKAMWebViewRunner$3.mapsKey) - (0xffff & ~AKAMWebViewRunner$3.mapsKey)
						- (AKAMWebViewRunner$3.mapsKey & ~0xffff)) ^ 8431);
		mountsFile = StringDecryptor.decodeOrTableB("", 48);
		statFile = StringDecryptor.decodeOrTableA("", 39992 ^ (AKAMWebViewRunner$3.statKey & 0xffff));
		statusFile = StringDecryptor.decodeAddTable("",
				23052 ^ ((AKAMWebViewRunner$3.statusKey >>> 16) & 0xffff));
		appProcessFile = StringDecryptor.decodeXorTable("",
				17966 ^ (AKAMWebViewRunner$3.appProcessKey & 0xffff));
		localHost = StringDecryptor.decodeOrTableB("", 70);
		dirSentinel = StringDecryptor.decodeOrTableA("", 97);
		statSentinel = StringDecryptor.decodeAddTable("",
				27125 ^ (AKAMWebViewRunner$3.sentinelKey & 0xffff));
		ppidPrefix = StringDecryptor.decodeXorTable("", (2343 ^ (AKAMWebViewRunner$3.ppidKey & 0xffff)));
		tracerPrefix = StringDecryptor.decodeOrTableB("",
				(13737 ^ (AKAMWebViewRunner$3.tracerKey & 0xffff)));
		statusSentinel = StringDecryptor.decodeOrTableA("", 112);
		probeMessage = StringDecryptor.decodeAddTable("",
				28580 ^ ((AKAMWebViewRunner$3.sentinelKey >>> 16) & 0xffff));
		fieldSeparator = StringDecryptor.decodeXorTable("",
				40751 ^ ((AKAMWebViewRunner$3.separatorKey >>> 16) & 0xffff));
		commandPrefix = StringDecryptor.decodeOrTableB("",
				(42092 ^ (AKAMWebViewRunner$3.commandKey & 0xffff)));
	}

	/**
	 * Passing false to forName loads the class without running its static initializers; any
	 * failure, including a linkage Error, reports absence.
	 */
	public static boolean hasClass(String className) {
		try {
			Class.forName(className, false, ClassLoader.getSystemClassLoader());
			return true;
		} catch (Exception | Error EE) {
			return false;
		}
	}

	/**
	 * Case-insensitive substring test on file names in the app's native library directory; if
	 * listFiles returns null, the loop throws and the method returns false.
	 */
	public static boolean hasLib(Context context, String libName) {
		try {
			for (File file : new File(context.getApplicationInfo().nativeLibraryDir).listFiles()) {
				if (file.getName().toLowerCase().contains(libName.toLowerCase())) {
					return true;
				}
			}
		} catch (Exception | Error EE) {
		}
		return false;
	}

	/**
	 * An empty or null pattern list returns all false. resolvePaths must run first because
	 * scanApkEntries reads installPath. A pattern that fails to compile leaves a null slot, which
	 * both scans skip.
	 */
	public static boolean[] hasLib(Context context, String libPatterns[]) {
		boolean[] result = new boolean[32];
		if ((libPatterns == null) || (libPatterns.length == 0)) {
			return result;
		}
		try {
			resolvePaths(context);
			Pattern nlPatterns[] = new Pattern[libPatterns.length];
			for (int index = 0; index < libPatterns.length; index++) {
				try {
					nlPatterns[index] = Pattern.compile(libPatterns[index], Pattern.CASE_INSENSITIVE);
				} catch (Exception XX) {
				}
			}
			scanNativeLibNames(result, nlPatterns, context.getApplicationInfo().nativeLibraryDir);
			scanApkEntries(result, nlPatterns, installPath);
		} catch (Exception | Error EE) {
		}
		return result;
	}

	/**
	 * Walks the class names in the app's own dex file and returns on the first case-insensitive
	 * substring hit.
	 */
	public static boolean hasPackage(Context context, String packageName) {
		try {
			DexFile dexFile = new DexFile(context.getApplicationInfo().sourceDir);
			Enumeration<String> entries = dexFile.entries();
			while (entries.hasMoreElements()) {
				if (entries.nextElement().toLowerCase().contains(packageName.toLowerCase())) {
					return true;
				}
			}
		} catch (Exception | Error EE) {
		}
		return false;
	}

	/**
	 * Matches each pattern against the link target of every entry in fdDirectory; an entry whose
	 * readlink fails is skipped, and the scan moves on.
	 */
	private static void scanFdLinks(Pattern[] patterns, boolean[] results) {
		try {
			File fd = (new File(fdDirectory));
			if (!fd.exists() || !fd.isDirectory() || !fd.canRead())
				return;
			File[] fds = fd.listFiles();
			if (fds == null) {
				return;
			}
			for (File ent : fds) {
				try {
					String link = Os.readlink(ent.getAbsolutePath());
					if (link == null)
						continue;
					for (int idx = 0; idx < patterns.length; idx++) {
						if (!results[idx] && patterns[idx] != null && patterns[idx].matcher(link).find()) {
							results[idx] = true;
						}
					}
				} catch (Exception | Error er) {
				}
			}
		} catch (Exception | Error er) {
		}
	}

	/**
	 * Only entries whose names end with entrySuffix are tested; try-with-resources closes the
	 * archive even when the scan throws.
	 */
	private static void scanApkEntries(final boolean[] outResults, final Pattern[] patterns, final String targetApk) {
		try (ZipFile zip = new ZipFile(targetApk)) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				final String entryName = ((ZipEntry) entries.nextElement()).getName();
				if (!entryName.endsWith(entrySuffix))
					continue;
				for (int idx = 0; idx < patterns.length; idx++) {
					if (!outResults[idx]) {
						if (patterns[idx] != null && patterns[idx].matcher(entryName).find())
							outResults[idx] = true;
					}
				}
			}
		} catch (Exception | Error EE) {
		}
	}

	/**
	 * A thread name match sets the slot and skips that thread's stack for this pattern. Otherwise
	 * each frame is tested on class name plus method name joined with no separator, e.g. "a.B" and
	 * "run" give "a.Brun".
	 */
	private static void scanThreadNames(Pattern[] patterns, boolean[] results) {
		try {
			for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
				Thread thread = entry.getKey();
				StackTraceElement[] stackTrace = entry.getValue();
				String threadName = thread.getName();
				for (int idx = 0; idx < patterns.length; idx++) {
					if (results[idx] || patterns[idx] == null)
						continue;
					if (patterns[idx].matcher(threadName).find()) {
						results[idx] = true;
						continue;
					}
					for (int frmIdx = 0, frmMax = stackTrace.length; frmMax > frmIdx; frmIdx++) {
						StackTraceElement frame = stackTrace[frmIdx];
						if (patterns[idx].matcher(frame.getClassName() + frame.getMethodName()).find()) {
							results[idx] = true;
							break;
						}
					}
				}
			}
		} catch (Exception | Error EE) {
		}
	}

	/**
	 * Throwing and catching its own exception captures the current call stack; probeMessage is
	 * only the exception text.
	 */
	private static void scanStackClasses(Pattern[] patterns, boolean[] results) {
		try {
			throw new RuntimeException(probeMessage);
		} catch (RuntimeException probe) {
			// Only frame class names are matched here, unlike scanThreadNames, which also uses
			// method names.
			StackTraceElement[] frames = probe.getStackTrace();
			for (StackTraceElement frame : frames) {
				String clsName = frame.getClassName();
				for (int idx = 0; idx < patterns.length; idx++) {
					if (results[idx])
						continue;
					if (patterns[idx] != null) {
						if (patterns[idx].matcher(clsName).find()) {
							results[idx] = true;
						}
						continue;
					}
					// Filler branches; they run only when the guard fields leave their start values.
					if ((outerGuard ^ 1412) != 0) {
						if ((innerGuard ^ 1477) != 0) {
							while (true) {
								int current = innerGuard;
								int shifted = current + 65;
								if (shifted != 70) {
									if (shifted != 173) {
										if (shifted != 216) {
											continue;
										}
										while (true) {
											innerGuard = innerGuard % 30 % 39;
										}
									}
									while (true) {
										innerGuard = innerGuard >> 113 ^ 2558;
									}
								}
								innerGuard = current ^ 1159;
								break;
							}
						}
						while (true) {
							int current = outerGuard;
							if (current + 39 != 28) {
								continue;
							}
							outerGuard = ((current >> 52) + current) * 102;
						}
					}
				}
				if ((outerGuard ^ 1412) != 0) {
					while (true) {
						int current = outerGuard;
						int shifted = current + 78;
						if (shifted != 69) {
							if (shifted == 76) {
								outerGuard = current >> 10 ^ 2107;
								break;
							}
							if (shifted != 167) {
								continue;
							}
							outerGuard = current >> 29;
						}
						while (true) {
							outerGuard = (outerGuard ^ 5380) * 7626;
							if ((innerGuard ^ 1477) != 0) {
								int value;
								do {
									value = innerGuard;
								} while (value + 130 != 49);
								innerGuard = (value + value) * 64;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Tries every name in each of the three loaders and then in each of their parent chains, so a
	 * class visible to any loader in any chain sets its slot. A null list throws before the try. A
	 * name at position 32 or higher fails the array store inside the inner catch and never counts.
	 */
	public static boolean[] scanClassDynamically(final List<String> classesList) {
		final boolean[] results = new boolean[32];
		if (classesList.isEmpty()) {
			return results;
		}
		try {
			final ClassLoader[] classLoaders = {
					Thread.currentThread().getContextClassLoader(),
					AKAMRuntimeScanner.class.getClassLoader(),
					ClassLoader.getSystemClassLoader() };
			for (int loaderIdx = 0; 3 > loaderIdx; loaderIdx++) {
				for (ClassLoader loader = classLoaders[loaderIdx]; loader != null; loader = loader.getParent()) {
					for (int classIdx = 0; classIdx < classesList.size(); classIdx++) {
						try {
							Class.forName(classesList.get(classIdx), false, loader);
							results[classIdx] = true;
						} catch (final Exception | Error EE) {
						}
					}
				}
			}
		} catch (final Exception | Error EE) {
		}
		return results;
	}

	/**
	 * Both paths are scanned into the same array, so a class found in either one sets its slot.
	 */
	public static boolean[] scanDexStatically(Context context, String[] classNames) {
		boolean[] result = new boolean[32];
		if ((classNames == null) || (classNames.length == 0)) {
			return result;
		}
		try {
			resolvePaths(context);
			scanDexEntries(apkPath, classNames, result);
			scanDexEntries(installPath, classNames, result);
		} catch (Exception | Error EE) {
		}
		return result;
	}

	/**
	 * The dirSentinel entry reports whether installPath differs from apkPath; every other entry is
	 * a regex matched against both paths. When both paths are empty, it returns all false.
	 */
	public static boolean[] scanDir(Context context, String[] paths) {
		boolean[] result = new boolean[32];
		if ((paths == null) || (paths.length == 0)) {
			return result;
		}
		try {
			resolvePaths(context);
			if (apkPath.isEmpty() && installPath.isEmpty()) {
				return result;
			}
			// Only the first 32 inputs get patterns, matching the result size; the second loop
			// stops at the same bound.
			int limit = Math.min(paths.length, 32);
			Pattern[] pathPatterns = new Pattern[limit];
			for (int index = 0; index < limit; index++) {
				try {
					if (!dirSentinel.equals(paths[index])) {
						pathPatterns[index] = Pattern.compile(paths[index], java.util.regex.Pattern.CASE_INSENSITIVE);
					}
				} catch (Exception Xee) {
				}
			}
			for (int index = 0; index < paths.length; index++) {
				if (index >= 32) {
					break;
				}
				String target = paths[index];
				if (dirSentinel.equals(target)) {
					result[index] = !installPath.equals(apkPath);
					continue;
				}
				if (pathPatterns[index] != null) {
					boolean fromApk = pathPatterns[index].matcher(apkPath).find();
					boolean fromInstall = pathPatterns[index].matcher(installPath).find();
					if (fromApk || fromInstall) {
						result[index] = true;
					}
				}
			}
		} catch (Exception error) {
		}
		return result;
	}

	/**
	 * Reads mapsFile line by line and sets slot i when pattern i matches a line; an unreadable
	 * file or an I/O error leaves the remaining slots false.
	 */
	public static boolean[] scanMaps(String entries[]) {
		boolean[] result = new boolean[32];
		if ((entries == null) || (entries.length == 0)) {
			return result;
		}
		try {
			int limit = Math.min(entries.length, 32);
			Pattern[] mapPatterns = new Pattern[limit];
			for (int index = 0; index < limit; index++) {
				try {
					mapPatterns[index] = Pattern.compile(entries[index], Pattern.CASE_INSENSITIVE);
				} catch (Exception XX) {
				}
			}
			File target = new File(mapsFile);
			if (!target.exists() || !target.canRead()) {
				return result;
			}
			try (BufferedReader reader = new BufferedReader(new FileReader(target))) {
				String line;
				while ((line = reader.readLine()) != null) {
					String lower = line.toLowerCase();
					for (int i = 0; i < limit; i++) {
						if (!result[i] && mapPatterns[i] != null && mapPatterns[i].matcher(lower).find()) {
							result[i] = true;
						}
					}
				}
			} catch (IOException ioErr) {
			}
		} catch (Exception | Error EE) {
		}
		return result;
	}

	/**
	 * Same file as the array form, but it gives one yes or no answer for the whole keyword list,
	 * as AKAMKeywordSearch decides.
	 */
	public static boolean scanMaps(List<String> keywordList) {
		return AKAMKeywordSearch.contains(new File(mapsFile), keywordList);
	}

	public static boolean scanMounts(List<String> keywordList) {
		return AKAMKeywordSearch.contains(new File(mountsFile), keywordList);
	}

	/**
	 * A port counts when binding to it fails or connecting to it succeeds. A null list throws
	 * before the try; an entry that is not a number ends the loop and leaves the later slots
	 * false.
	 */
	public static boolean[] scanOpenPorts(String[] portList) {
		boolean[] result = new boolean[32];
		if (portList.length == 0) {
			return result;
		}
		try {
			for (int idx = 0; idx < portList.length; idx++) {
				int portNum = Integer.parseInt(portList[idx]);
				if (isPortBound(portNum) || isPortOpen(portNum)) {
					result[idx] = true;
				}
			}
		} catch (Exception | Error EE) {
		}
		return result;
	}

	public static boolean scanAppProcess(List<String> keywordList) {
		return AKAMKeywordSearch.contains(new File(appProcessFile), keywordList);
	}

	/**
	 * Only the first line of statFile is read and split on fieldSeparator. The statSentinel entry
	 * compares the fields at indexes 3 and 4: it is true when they differ or either is missing,
	 * e.g. 120 and 120 give false. Other entries are regexes matched against the whole line.
	 */
	public static boolean[] scanStat(String[] identifiers) {
		boolean[] results = new boolean[32];
		if ((identifiers == null) || (identifiers.length == 0)) {
			return results;
		}
		String statData;
		try (BufferedReader reader = new BufferedReader(new FileReader(statFile))) {
			statData = reader.readLine();
		} catch (Exception EE) {
			return results;
		}
		if ((statData == null) || statData.isEmpty()) {
			return results;
		}
		String[] fields = statData.split(fieldSeparator);
		int thirdField = fields.length > 3 ? Integer.parseInt(fields[3]) : -1;
		int fifthField = fields.length > 0 ? Integer.parseInt(fields[4]) : -1;
		for (int idx = 0; idx < identifiers.length; idx++) {
			if (idx >= 32) {
				break;
			}
			String currentIdentifier = identifiers[idx];
			if (statSentinel.equals(currentIdentifier)) {
				results[idx] = (fifthField == -1) || (thirdField == -1) || (fifthField != thirdField);
			} else {
				results[idx] = Pattern.compile(currentIdentifier, Pattern.CASE_INSENSITIVE).matcher(statData).find();
			}
		}
		return results;
	}

	/**
	 * The whole of statusFile is kept for regex entries, while the tracerPrefix and ppidPrefix
	 * lines give the second split field as a number. The statusSentinel entry needs both and is
	 * true when tracerPid minus ppid is below 1000, e.g. 0 and 500 give -500, which is true.
	 */
	public static boolean[] scanStatus(String[] identifiers) {
		boolean[] results = new boolean[32];
		if ((identifiers == null) || (identifiers.length == 0)) {
			return results;
		}
		try {
			String statusData;
			int tracerPid = -1;
			int ppid = -1;
			try (BufferedReader reader = new BufferedReader(new FileReader(statusFile))) {
				StringBuilder dataBuilder = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					dataBuilder.append(line).append("\n");
					if (line.startsWith(tracerPrefix)) {
						tracerPid = Integer.parseInt(line.split(fieldSeparator)[1]);
					} else if (line.startsWith(ppidPrefix)) {
						ppid = Integer.parseInt(line.split(fieldSeparator)[1]);
					}
				}
				statusData = dataBuilder.toString();
			}
			for (int idx = 0; idx < identifiers.length; idx++) {
				if (idx >= 32) {
					break;
				}
				String currentId = identifiers[idx];
				if (statusSentinel.equals(currentId)) {
					// A value still at -1 means its line was never found, so the sentinel stays
					// false.
					results[idx] = (tracerPid != -1 && ppid != -1 && tracerPid - ppid < 1000);
				} else {
					results[idx] = Pattern.compile(currentId, Pattern.CASE_INSENSITIVE).matcher(statusData).find();
				}
			}
		} catch (Exception | Error EE) {
		}
		return results;
	}

	/**
	 * One pattern array is shared by the three passes in order; a slot set by an earlier pass is
	 * not tested again by the later ones.
	 */
	public static boolean[] scanThreads(String[] threadIdentifiers) {
		boolean[] results = new boolean[32];
		if ((threadIdentifiers == null) || (threadIdentifiers.length == 0)) {
			return results;
		}
		try {
			int limit = Math.min(threadIdentifiers.length, 32);
			Pattern[] threadPatterns = new Pattern[limit];
			for (int idx = 0; idx < limit; idx++) {
				try {
					threadPatterns[idx] = Pattern.compile(threadIdentifiers[idx], Pattern.CASE_INSENSITIVE);
				} catch (Exception XX) {
				}
			}
			scanFdLinks(threadPatterns, results);
			scanThreadNames(threadPatterns, results);
			scanStackClasses(threadPatterns, results);
		} catch (Exception | Error EE) {
		}
		return results;
	}

	/**
	 * Matches patterns against the plain file names in libDirectory; a missing or unreadable
	 * directory gives a null listing and changes nothing.
	 */
	private static void scanNativeLibNames(boolean[] outResults, Pattern[] patterns, String libDirectory) {
		try {
			File dir = new File(libDirectory);
			File[] files = dir.listFiles();
			if (files != null) {
				for (File file : files) {
					String filename = file.getName();
					for (int idx = 0; idx < patterns.length; idx++) {
						if (!outResults[idx] && patterns[idx] != null) {
							if (patterns[idx].matcher(filename).find()) {
								outResults[idx] = true;
							}
						}
					}
				}
			}
		} catch (Exception | Error EE) {
		}
	}

	/**
	 * A path that DexFile cannot open leaves the array unchanged. More than 32 class names makes
	 * the array index fail, which the outer catch swallows, ending the scan.
	 */
	private static void scanDexEntries(final String targetPath, final String[] classNames,
			final boolean[] outputArray) {
		try {
			final DexFile dex = new DexFile(targetPath);
			final Enumeration<String> entries = dex.entries();
			final Pattern[] namePatterns = new Pattern[classNames.length];
			for (int idx = 0; idx < classNames.length; idx++) {
				try {
					namePatterns[idx] = Pattern.compile(classNames[idx], Pattern.CASE_INSENSITIVE);
				} catch (final Exception IGNORED) {
				}
			}
			while (entries.hasMoreElements()) {
				final String entry = entries.nextElement();
				for (int i = 0; classNames.length > i; i++) {
					if (outputArray[i])
						continue;
					if (namePatterns[i] != null && namePatterns[i].matcher(entry).find())
						outputArray[i] = true;
				}
			}
		} catch (Exception EE) {
		}
	}

	/**
	 * A successful bind on localHost means nothing holds the port, so it returns false; any
	 * failure, not only a port already in use, returns true. The backlog argument is the top byte
	 * of commandKey XOR 110.
	 */
	private static boolean isPortBound(final int port) {
		try {
			new ServerSocket(port, ((AKAMWebViewRunner$3.commandKey >>> 24) & 0xff) ^ 110,
					InetAddress.getByName(localHost)).close();
			return false;
		} catch (final Exception e) {
			return true;
		}
	}

	/**
	 * The port counts as open only if a connection to localHost completes within 500 ms; the
	 * socket is closed right away.
	 */
	private static boolean isPortOpen(final int port) {
		try {
			try (Socket socket = new Socket()) {
				socket.connect(new InetSocketAddress(localHost, port), 500);
			}
			return true;
		} catch (final Exception e) {
			return false;
		}
	}

	/**
	 * Runs unless apkPath is empty and installPath is not. Both start empty, so the first call
	 * always runs.
	 */
	private static void resolvePaths(Context context) {
		if (!apkPath.isEmpty() || installPath.isEmpty()) {
			apkPath = context.getApplicationInfo().sourceDir;
			try {
				Process proc = Runtime.getRuntime().exec(commandPrefix + context.getPackageName());
				try (Scanner scanner = new Scanner(proc.getInputStream())) {
					// Takes the first whitespace-separated token of the output, drops its first 8
					// characters and canonicalizes the rest; no output at all sets installPath to
					// null.
					installPath = scanner.hasNext() ? new File(scanner.next().substring(8).trim()).getCanonicalPath()
							: null;
				}
			} catch (Exception ignored) {
				installPath = "";
			}
		}
	}
}
