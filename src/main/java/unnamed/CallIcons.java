/*
 * Builds the four call icons lazily, each one only once, as a filled black circle in a 24 by 24
 * viewport named after its icon.
 */
package unnamed;

/**
 * The call icons that the screen takes ready-made (CallEnd, Videocam, Call, Cameraswitch): each
 * built once on first use, a placeholder disc in the 24 by 24 viewport under its Material name.
 */
final class CallIcons {
    private static ImageVector callEnd;
    private static ImageVector videocam;
    private static ImageVector call;
    private static ImageVector cameraswitch;

    private CallIcons() {
    }

    /**
     * Every getter synchronizes on the class, so two threads never build the same icon twice.
     */
    static synchronized ImageVector callEnd() {
        return callEnd != null ? callEnd : (callEnd = build("Filled.CallEnd"));
    }

    static synchronized ImageVector videocam() {
        return videocam != null ? videocam : (videocam = build("Filled.Videocam"));
    }

    static synchronized ImageVector call() {
        return call != null ? call : (call = build("Filled.Call"));
    }

    static synchronized ImageVector cameraswitch() {
        return cameraswitch != null ? cameraswitch : (cameraswitch = build("Filled.Cameraswitch"));
    }

    private static ImageVector build(String name) {
        ImageVectorBuilder builder = new ImageVectorBuilder(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        PathBuilder path = new PathBuilder((byte) 1);
        // The path traces a circle of radius 10 around (12, 12). From the top point (12, 2), each
        // quarter curve moves 10 across and 10 down or up, through (22, 12), (12, 22) and (2, 12),
        // and back to the start. The control offsets 5.52 and 4.48 approximate a quarter arc.
        path.moveTo(12.0F, 2.0F);
        path.curveToRelative(5.52F, 0.0F, 10.0F, 4.48F, 10.0F, 10.0F);
        path.reflectiveCurveToRelative(-4.48F, 10.0F, -10.0F, 10.0F);
        path.reflectiveCurveToRelative(-10.0F, -4.48F, -10.0F, -10.0F);
        path.reflectiveCurveToRelative(4.48F, -10.0F, 10.0F, -10.0F);
        path.close();
        ImageVectorBuilder.addPath(builder, path.nodes, new SolidColor(Color.black));
        return builder.build();
    }
}
