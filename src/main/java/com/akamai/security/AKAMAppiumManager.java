/*
 * Probes the local machine for a helper process and for services listening on three ports, then
 * packs the findings into an encoded sensor string. startDataCapture submits a task to a shared
 * two-thread pool. That task runs up to two shell commands through runCommandCheck and queues
 * three checkAppiumPort tasks, which connect through isPortOpen and set volatile flags.
 * getSensorData reads those flags from any thread and mixes them with random values. The static
 * block must fill the strings through initStrings before building the singleton, because the
 * constructor reads localHost.
 */
package com.akamai.security;

import com.SensorValueEncoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AKAMAppiumManager {

    /**
     * Built once in the static block and returned by getInstance.
     */
    private static final AKAMAppiumManager instance;
    /**
     * Not final because ensureExecutor swaps in a new pool once a finished capture has shut this
     * one down.
     */
    private static ExecutorService executor;
    
    /**
     * Filled by initStrings. requestHead and requestTail frame the probe request, and
     * expectedOutput is the text runCommandCheck looks for.
     */
    static String requestTail;
    static String localHost;
    static String expectedOutput;
    static String requestHead;

    static {
        // Must precede the constructor call, otherwise host would copy a null localHost.
        initStrings(false);
        instance = new AKAMAppiumManager();
        executor = Executors.newFixedThreadPool(2);
    }

    
    public AKAMAppiumManager() {
		// Initialize ports
        Random random = new Random();
        // Random.nextInt(bound) throws IllegalArgumentException when the bound is not positive, so
        // each masked key byte used as a bound must be nonzero.
        int offsetSeed = random.nextInt((WebViewRunnerConstants.primaryPortKey >>> 24) & 0xFF ^ 0x1F);
        int multiplier = random.nextInt(((WebViewRunnerConstants.primaryRangeKey >>> 24) & 0xFF ^ 0xAF)) + 1;
        int noise = ((WebViewRunnerConstants.primaryFactorKey) & 0xFF ^ 0x23) * multiplier + (((WebViewRunnerConstants.primaryFactorKey >>> 8) & 0xFF ^ 0xBA) * ((0 - (offsetSeed | 0xFFFFFFFE) - ~(offsetSeed) + (offsetSeed & 0x1) - 2))) + ((WebViewRunnerConstants.primaryOffsetKey >>> 16) & 0xFFFF ^ 0x8FB4);
        // The noise is subtracted and then added back, so primaryPort is just the low 16 bits of
        // primaryPortKey XOR 0x689E, whatever the random draws were.
        primaryPort =  ((WebViewRunnerConstants.primaryPortKey) & 0xFFFF ^ 0x689E) - noise + noise;
        secondaryPort = computeSecondaryPort();
        tertiaryPort = computeTertiaryPort();
        host = localHost;
	}

    /**
     * Written by pool tasks and read by getSensorData on the caller's thread; volatile makes each
     * write visible without locking.
     */
    private volatile boolean processDetected = false;
    private volatile boolean primaryPortOpen = false;
    private volatile boolean secondaryPortOpen = false;
    private volatile boolean otherPortOpen = false;

    private final int primaryPort;
    private final int secondaryPort;
    private final int tertiaryPort;

    private final String host;

    /**
     * The noise terms cancel, so the result is always 0x2008, but the nextInt calls still run and
     * need positive bounds.
     */
    private int computeTertiaryPort() {
        Random random = new Random();
        int firstFactor = (random.nextInt(256 + (WebViewRunnerConstants.tertiaryRangeKey | 0xFFFFFF00) ^ 0xFE) + 1);
        int secondFactor = (random.nextInt(((WebViewRunnerConstants.tertiaryRangeKey >>> 16) & 0xFF ^ 0x76)) + 1);
        int noise = (((WebViewRunnerConstants.tertiaryFactorKey) >>> 16) & 0xFF ^ 0xEE) * firstFactor + (((WebViewRunnerConstants.requestTailKey) >>> 8) & 0xFF ^ 0x41) * secondFactor + (((WebViewRunnerConstants.tertiaryOffsetKey) >>> 16) & 0xFFFF ^ 0xD1B0);
        return 0x2008 - noise + noise;
    }

    /**
     * Same cancelling pattern as the primary port: the result depends only on secondaryPortKey.
     */
    private int computeSecondaryPort() {
        Random random = new Random();
        int firstFactor = (random.nextInt((WebViewRunnerConstants.secondaryRangeKey >>> 24) + 0xFF - ((WebViewRunnerConstants.secondaryRangeKey >>> 24) | 0xFF) ^ 0xC4) + 1);
        int secondFactor = (random.nextInt(((WebViewRunnerConstants.secondaryBoundKey >>> 8) & 0xFF ^ 0xE7)) + 1);
        int noise = ((WebViewRunnerConstants.secondaryFactorKey >>> 24) & 0xFF ^ 0x9C) * firstFactor + ((WebViewRunnerConstants.secondaryMultiplierKey >>> 16) & 0xFF ^ 0x12) * secondFactor + (((WebViewRunnerConstants.requestTailKey >>> 16) & 0xFFFF ^ 0x102A));
        return ((WebViewRunnerConstants.secondaryPortKey) & 0xFFFF ^ 0x5A34) - noise + noise;
    }


    public static AKAMAppiumManager getInstance() {
        return instance;
    }
	
	// Command handling
    private boolean runCommandCheck(String command) {
        // Runs the command and waits at most 2 seconds on a separate thread. A timeout makes get
        // throw, which lands in the catch and yields false.
        Process process = null;
        try {
            Runtime runtime = Runtime.getRuntime();

            process = runtime.exec(command);

            final Process finalProcess = process;
            int exitCode = Executors.newSingleThreadExecutor().submit(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    try {
                        return finalProcess.waitFor();
                    } catch (InterruptedException e) {
                        // An interrupt becomes -1, which fails the exit-code test below.
                        return -1;
                    }
                }
            }).get(2, TimeUnit.SECONDS);

            // Only a zero exit is examined, and only the first stdout line must contain
            // expectedOutput. A null line, from empty output, gives false.
            if (exitCode == 0) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line = reader.readLine();
                    return line != null && line.contains(expectedOutput);
                }
            }

            process.destroy();
        } catch (Exception e) {
            if (process != null) {
                process.destroy();
            }
        } finally {
            // Runs on every path, including the early return, so the child process is always
            // destroyed.
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }
	
	
    /**
     * Each string is decoded from its own table with a key masked out of a constant; requestHead
     * uses the fixed key 115.
     */
    public static void initStrings(boolean flag) {
        requestTail = StringDecryptor.decodeAddTable("", WebViewRunnerConstants.requestTailKey & 0xFFFF ^ 0x5581);
        localHost = StringDecryptor.decodeXorTable("", -1 - ~((WebViewRunnerConstants.localHostKey >>> 16) & 0xFFFF) ^ 0x2770);
        requestHead = StringDecryptor.decodeOrTableB("", 115);
        expectedOutput = StringDecryptor.decodeOrTableA("", WebViewRunnerConstants.expectedOutputKey & 0xFFFF ^ 0x69D2);
    }
	
    /**
     * shutdown refuses new tasks, and shutdownNow interrupts whatever is still running after 5
     * seconds or on interrupt. All errors are swallowed.
     */
    private void shutdownExecutor() {
        try {
            executor.shutdown();
            try {
                if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            } catch (InterruptedException e) {
                executor.shutdownNow();
            }
        } catch (Exception ex) {
        }
    }
	
	
    /**
     * Called before submitting so that a capture after an earlier one, which ended in
     * shutdownExecutor, gets a working pool.
     */
    private void ensureExecutor() {
        try {
            if (executor.isShutdown() || executor.isTerminated()) {
                executor = Executors.newFixedThreadPool(2);
            }
        } catch (Exception ex) {
           
        }
    }

    /**
     * If submission is rejected, the error is swallowed, the port is never probed and its flag
     * stays false.
     */
    public void checkAppiumPort(final int port) {
        try {
            executor.submit(new Runnable() {
                // Decoded once, when the anonymous class is initialized, and shared by every port
                // task.
                static String hostName = StringDecryptor.decodeOrTableB("", WebViewRunnerConstants.hostNameKey + 0xFFFF - (WebViewRunnerConstants.hostNameKey | 0xFFFF) ^ 0x499D);
                @Override
                public void run() {
                    try {
                        if (isPortOpen(hostName, port)) {
                            // Ports are matched by value: the tertiary port, or any other port,
                            // sets otherPortOpen.
                            if (port == primaryPort) {
                                primaryPortOpen = true;
                            } else if (port == secondaryPort) {
                                secondaryPortOpen = true;
                            } else {
                                otherPortOpen = true;
                            }
                        }
                    } catch (Exception ex) {
                       
                    }
                }
            });
        } catch (Exception ex) {
           
        }
    }

    public String getSensorData() {
        Random rand = new Random();
        int baseValue = rand.nextInt(1000);
        // Both parity branches give baseValue + 1: 6 becomes 6+1+0 = 7, and 7 becomes 6+1+1 = 8.
        // The factor is therefore 1 to 1000.
        int complianceFactor = ((baseValue & ~1) + 1) + (baseValue & 1);

        int processNoise = rand.nextInt(6) + 1;
        int primaryNoise = rand.nextInt(7) + 1;
        int secondaryNoise = rand.nextInt(8) + 1;
        int otherNoise = rand.nextInt(4) + 1;

        // The noise is always smaller than the multiplier, so a set flag shows as a nonzero
        // remainder. With a factor of 7, d1 is 49 when nothing was detected and 50 to 55 when
        // something was.
        int d1 = complianceFactor * 7 + (processDetected ? processNoise : 0);
        int d2 = complianceFactor * 8 + (primaryPortOpen ? primaryNoise : 0);
        // The multiplier here comes from a masked byte of secondaryPortKey rather than a literal.
        int d3 = (((WebViewRunnerConstants.secondaryPortKey) >>> 16) & 0xFF ^ 0x44) * complianceFactor + (secondaryPortOpen ? secondaryNoise : 0);
        int d4 = complianceFactor * 5 + (otherPortOpen ? otherNoise : 0);

        // Each reported value is chained by XOR with the ones before it
        StringBuilder sensorParts = new StringBuilder().append(d1).append("").append(d1 ^ d2).append("").append(d1 ^ d2 ^ d3);
        // The fourth value is also chained, as the XOR of all four, and is passed to the encoder
        // along with the three joined parts.
        String sensorData = SensorValueEncoder.encode(d1 ^ d2 ^ d3 ^ d4, "", sensorParts);
        return sensorData;
    }

    /**
     * Returns true only if some non-empty line arrives before the peer closes the stream. A read
     * timeout throws and yields false, even after lines were read.
     */
    public boolean isPortOpen(String host, int port) {
        Socket socket = null;
        OutputStream os = null;
        BufferedReader in = null;
        try {
            socket = new Socket();
            // The connect timeout in milliseconds is masked out of the upper half of
            // primaryPortKey.
            socket.connect(new InetSocketAddress(host, port), ((WebViewRunnerConstants.primaryPortKey >>> 16) + 0xFFFF - ((WebViewRunnerConstants.primaryPortKey >>> 16) | 0xFFFF) ^ 0x7E1A));
            socket.setSoTimeout(((WebViewRunnerConstants.tertiaryFactorKey) >>> 16) & 0xFFFF ^ 0xE811);

            os = socket.getOutputStream();
            String request = requestHead + host + "" + port + requestTail;
            os.write(request.getBytes());
            os.flush();

            in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            boolean initialResponseReceived = false;
			
			String line;
			// Reads until end of stream, so the peer must close the connection for a true result.
			while ((line = in.readLine()) != null) {
				if (!line.isEmpty()) {
					initialResponseReceived = true;
				}
			}
            return initialResponseReceived;
        } catch (Exception e) {
            return false;
        } finally {
            // Each resource is closed in its own try, so a failure on one does not skip the rest.
            try {
                if (in != null) in.close();
            } catch (IOException e) {
            }
            try {
                if (os != null) os.close();
            } catch (IOException e) {
            }
            try {
                if (socket != null && !socket.isClosed()) {
                    socket.close();
                }
            } catch (IOException e) {
            }
        }
    }

    public void startDataCapture() {
        // Must come first, because the previous capture task shut the pool down.
        ensureExecutor();
        final AKAMAppiumManager self = this;
        try {
            executor.submit(new Runnable() {
                
			static String commandDetect = StringDecryptor.decodeAddTable("", 104);
				
			static String commandPrimary;

                static {
                    int key = WebViewRunnerConstants.commandKey;
                    // The decode key is derived from commandKey by add-and-mask arithmetic.
                    commandPrimary = StringDecryptor.decodeXorTable("", -37092 - (0xFFFF & key | 0xFFFF6F1C) + (key & 0x6F1C) + 37091);
                }

                @Override
                public void run() {
                    try {
                        // The second command runs only when the first finds nothing; its result
                        // also overwrites any earlier processDetected value.
                        boolean found = self.runCommandCheck(commandPrimary);

                        if (found) {
                            self.processDetected = true;
                        } else {
                            self.processDetected = self.runCommandCheck(commandDetect);
                        }

                        // Check ports
                        self.checkAppiumPort(primaryPort);
                        self.checkAppiumPort(secondaryPort);
                        self.checkAppiumPort(tertiaryPort);

                    } catch (Exception e) {

                    } finally {
                        // Shutting down here stops any further submissions until ensureExecutor
                        // runs again.
                        self.shutdownExecutor();
                    }
                }
            });
        } catch (Exception ex) {

        }
    }


}
