/*
 * Runnable whose job is chosen by kind. Kind 0, also set by the PipeOwner constructor, does
 * nothing. Kind 1 writes a byte array to an output stream as a length-prefixed frame and then
 * closes the stream. Any other kind passes payload to an EventSubscriber, reporting anything it
 * throws instead of letting it escape.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ParcelPipeTask implements Runnable {
    public final int kind;
    public final Object payload, target;

    public ParcelPipeTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public ParcelPipeTask(PipeOwner owner, TimingCounters counters) {
        kind = 0;
        payload = owner;
        target = counters;
    }

    @Override
    public final void run() {



        switch (kind) {
            case 0:
                return;

            case 1:


                OutputStream outputStream = (OutputStream) target;
                byte[] data = (byte[]) payload;
                DataOutputStream dataOutputStream = null;
                try {
                    dataOutputStream = new DataOutputStream(outputStream);
                    // The length goes first as a 4-byte big-endian int, so a 5-byte array becomes
                    // 9 bytes in total; a null payload throws NullPointerException here, which is
                    // not caught, though the finally block still runs.
                    dataOutputStream.writeInt(data.length);
                    dataOutputStream.write(data);
                } catch (IOException e) {
                    AdLog.error("Error transporting the ad response", e);
                    CrashReporter.create(AdRuntime.instance.exceptionTracker.context,
                            AdRuntime.instance.exceptionTracker.config).report(e, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // Close the wrapper if it was created, otherwise the raw stream; close failures are ignored
                    try {
                        if (dataOutputStream != null) {
                            dataOutputStream.close();
                        } else if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
                return;



            default:

                EventSubscriber subscriber = (EventSubscriber) target;
                Object event = payload;
                try {
                    // Throwable is caught so a failing subscriber cannot end the thread running
                    // this task; the failure is reported and logged.
                    subscriber.onEvent(event);
                } catch (Throwable t) {
                    AdRuntime.instance.exceptionTracker.reportException(t, "EventEmitter.notify");
                    AdLog.log("Event emitter exception.", t);
                }
                return;

        }

    }
}
