// Stand-in for Flutter's io.flutter.embedding.android.RenderMode: how a Flutter view draws.
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture,
    image
}
