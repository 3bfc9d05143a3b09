package androidx.fragment.app;

/**
 * Stand-in for the support library's fragment: android.app.Fragment, so that
 * <fragment android:name=...> in a layout works.
 */
public class Fragment extends android.app.Fragment {
}
