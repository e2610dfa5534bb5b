package unnamed;

/**
 * The call icons that the screen takes ready-made (CallEnd, Videocam, Call, Cameraswitch): each
 * built once on first use, a placeholder disc in the 24 by 24 viewport under its Material name.
 */
final class CallIcons {
    private static ae1 callEnd;
    private static ae1 videocam;
    private static ae1 call;
    private static ae1 cameraswitch;

    private CallIcons() {
    }

    static synchronized ae1 callEnd() {
        return callEnd != null ? callEnd : (callEnd = build("Filled.CallEnd"));
    }

    static synchronized ae1 videocam() {
        return videocam != null ? videocam : (videocam = build("Filled.Videocam"));
    }

    static synchronized ae1 call() {
        return call != null ? call : (call = build("Filled.Call"));
    }

    static synchronized ae1 cameraswitch() {
        return cameraswitch != null ? cameraswitch : (cameraswitch = build("Filled.Cameraswitch"));
    }

    private static ae1 build(String name) {
        zd1 builder = new zd1(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        k91 path = new k91((byte) 1);
        path.i(12.0F, 2.0F);
        path.d(5.52F, 0.0F, 10.0F, 4.48F, 10.0F, 10.0F);
        path.k(-4.48F, 10.0F, -10.0F, 10.0F);
        path.k(-10.0F, -4.48F, -10.0F, -10.0F);
        path.k(4.48F, -10.0F, 10.0F, -10.0F);
        path.b();
        zd1.b(builder, path.a, new j43(j70.b));
        return builder.d();
    }
}
