/*
 * Builds the default camera configuration for a use-case type. It chooses a session mode and a
 * rotation mode from the type's ordinal, then adds capture mode, buffer format, a preview
 * resolution and a target rotation, and returns the validated config. Only ordinals 0 to 5 are
 * handled; any other ordinal goes to UnsupportedFatal.fail and returns null. provider must be set
 * before getConfig is called.
 */
package unnamed;

import android.util.Log;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.PreviewUnderExposureQuirk;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class UseCaseConfigFactory implements ConfigFactory {
    public ConfigSource provider;

    @Override
    public final Config getConfig(CaptureType useCaseType, int captureMode) {
        int fallbackMode = 3;
        // The message is logged only when debug level (3) is enabled for the CXCP tag.
        if (Logger.isLoggable(3, "CXCP")) {
            Log.d("CXCP", "Creating config for ".concat(String.valueOf(useCaseType)));
        }
        MutableConfig config = MutableConfig.create();
        // The set and the three lists stay empty. New ArrayList copies are passed, so the
        // SessionConfig shares none of these instances.
        LinkedHashSet set = new LinkedHashSet<>();
        ModeBuilder modeBuilder = new ModeBuilder((byte) 0);
        ArrayList firstList = new ArrayList<>();
        ArrayList secondList = new ArrayList<>();
        ArrayList thirdList = new ArrayList<>();
        int ordinal = useCaseType.ordinal();
        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
            modeBuilder.mode = 1;
        } else if (ordinal == 3) {
            // Ordinal 3 uses mode 1 only when the PreviewUnderExposureQuirk is present and 3
            // otherwise. Ordinals 0 to 2, 4 and 5 always use 1.
            modeBuilder.mode = QuirkFinder.get().get(PreviewUnderExposureQuirk.class) != null ? 1 : 3;
        } else if (ordinal == 4 || ordinal == 5) {
            modeBuilder.mode = 1;
        } else {
            UnsupportedFatal.fail();
            return null;
        }
        config.insertOption(CameraOptions.CANDIDATE_OPTIONS, new SessionConfig(new ArrayList<>(set), new ArrayList<>(firstList), new ArrayList<>(secondList), new ArrayList<>(thirdList), modeBuilder.build(), null, null, 0, null));
        ModeBuilder rotationModeBuilder = new ModeBuilder((byte) 0);
        int secondOrdinal = useCaseType.ordinal();
        if (secondOrdinal == 0) {
            // Only ordinal 0 depends on the argument: captureMode == 2 selects mode 5, and any other value
            // selects 2.
            rotationModeBuilder.mode = captureMode == 2 ? 5 : 2;
        } else if (secondOrdinal == 1 || secondOrdinal == 2) {
            rotationModeBuilder.mode = 1;
        } else if (secondOrdinal == 3) {
            // This applies the same quirk rule as the session mode, with fallbackMode holding 3.
            // Example: ordinal 3 on a device without the quirk gets rotation mode 3.
            rotationModeBuilder.mode = QuirkFinder.get().get(PreviewUnderExposureQuirk.class) != null ? 1 : fallbackMode;
        } else if (secondOrdinal == 4 || secondOrdinal == 5) {
            rotationModeBuilder.mode = 1;
        } else {
            UnsupportedFatal.fail();
            return null;
        }
        config.insertOption(CameraOptions.ROTATION_MODE, rotationModeBuilder.build());
        // Only IMAGE_CAPTURE gets MAXIMIZE_QUALITY. Every other type gets OPTIMIZE_LATENCY.
        config.insertOption(CameraOptions.CAPTURE_MODE, useCaseType == CaptureType.IMAGE_CAPTURE ? CaptureModes.MAXIMIZE_QUALITY : PreviewModes.OPTIMIZE_LATENCY);
        config.insertOption(CameraOptions.BUFFER_FORMAT, BufferFormats.DEFAULT_FORMAT);
        // Only PREVIEW gets a target resolution, which is read from the provider on each call.
        if (useCaseType == CaptureType.PREVIEW) {
            Size size = this.provider.getResolution();
            config.insertOption(ImageOutputConfig.TARGET_RESOLUTION, size);
        }
        Option option = ImageOutputConfig.TARGET_ROTATION;
        ConfigSource configSource = this.provider;
        KeyHandler keyHandler = ConfigSource.DEFAULT_HANDLER;
        // The rotation is read from the provider's target config on each call, for every type.
        config.insertOption(option, configSource.getTargetConfig(true).getRotation());
        return ConfigValidator.create(config);
    }
}
