/*
 * Fields only, with no behaviour. It holds the use case lists and effects, the session mode and
 * default stream settings, and a primary and a secondary camera, each with its own layout
 * settings. The coordinator, config factory and stream spec calculator are kept alongside, and the
 * lock, attached flag and configs are plain objects that callers manage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Binds use cases to one camera (or a primary and a secondary) with their settings. */
public final class UseCaseAdapter {
    public ArrayList<Object> useCases;
    public ArrayList<Object> appUseCases;
    public List<Object> effects;
    public int sessionMode;
    public StreamSettings defaultStreamSettings;
    public Object lock;
    public boolean attached;
    public Object extraConfig;
    public QuirkSet quirkSet;
    public Object cameraConfig;
    public AdapterCamera primaryCamera;
    public AdapterCamera secondaryCamera;
    public LayoutSettings layoutSettings;
    public LayoutSettings secondaryLayoutSettings;
    public CameraCoordinator coordinator;
    public ConfigFactory configFactory;
    public String id;
    public StreamSpecCalculator streamSpecCalculator;
}
