// Stand-in for the Kuaishou ad SDK's KsInnerAd (com.kwad.sdk.api, served by no registry): an ad shown inside a reward
// video; none is ever loaded here.
package com.kwad.sdk.api;

public interface KsInnerAd {
    interface KsInnerAdInteractionListener {
        void onAdClicked(KsInnerAd ad);

        void onAdShow(KsInnerAd ad);
    }

    int getType();
}
