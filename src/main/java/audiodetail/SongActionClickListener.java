/*
 * Handles clicks for the song action rows that open a streaming service or share the song. Index 0
 * gets its URL from SongUtilsKt.getSpotifyUrl, index 1 from getDeezerUrl, and index 2 from the
 * song's iTunes link, and each passes the URL to the dialog's openUrl. Any other index shares text
 * through AdsUtils and closes the dialog.
 */
package audiodetail;

import android.view.View;

import ads.util.AdsUtils;

import java.util.Objects;

import song.storage.SongUtilsKt;

public final class SongActionClickListener implements View.OnClickListener {
    // 0: open in Spotify, 1: open in Deezer, 2: open in Apple Music, otherwise: share
    public final int action;
    public final AudioDetailActionListDialog dialog;

    public SongActionClickListener(AudioDetailActionListDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                String spotifyUrl = SongUtilsKt.getSpotifyUrl(dialog.getSong());
                // A null URL throws a NullPointerException here instead of reaching Uri.parse.
                Objects.requireNonNull(spotifyUrl);
                dialog.openUrl(spotifyUrl);
                return;
            case 1:
                String deezerUrl = SongUtilsKt.getDeezerUrl(dialog.getSong());
                Objects.requireNonNull(deezerUrl);
                dialog.openUrl(deezerUrl);
                return;
            case 2:
                String itunesOpenUrl = dialog.getSong().getItunesOpenUrl();
                // onViewCreated shows this row only for a non-empty iTunes link.
                Objects.requireNonNull(itunesOpenUrl);
                dialog.openUrl(itunesOpenUrl);
                return;
            default:
                // Uses requireActivity because sharing needs the hosting activity, and dismiss
                // runs right after the share call.
                AdsUtils.shareText(dialog.requireActivity(), SongUtilsKt.getShareText(dialog.getSong()));
                dialog.dismiss();
                return;
        }
    }
}
