// Stand-in for the OAID helper over the phone makers' identifier service (MSA SDK): no such
// service here, so the OAID is empty, as on devices without it.
package oaid;

import android.content.Context;

public final class OaidProvider {
    private OaidProvider() {
    }

    public static String getOAID(Context context) {
        return "";
    }
}
