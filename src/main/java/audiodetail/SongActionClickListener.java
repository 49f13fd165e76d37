package audiodetail;

import android.view.View;

import ads.util.AdsUtils;

import java.util.Objects;

import song.storage.SongMetadata;
import song.storage.SongUtilsKt;

public final class SongActionClickListener implements View.OnClickListener {
    // 0: open in Spotify, 1: open in Deezer, 2: open in Apple Music, otherwise: share
    public final int action;
    public final AudioDetailActionListDialog fragment;

    public SongActionClickListener(AudioDetailActionListDialog audioDetailActionListDialog, int i) {
        this.action = i;
        this.fragment = audioDetailActionListDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AudioDetailActionListDialog audioDetailActionListDialog = this.fragment;
                SongMetadata song = audioDetailActionListDialog.getSong();
                String spotifyUrl = SongUtilsKt.getSpotifyUrl(song);
                Objects.requireNonNull(spotifyUrl);
                audioDetailActionListDialog.openUrl(spotifyUrl);
                return;
            case 1:
                AudioDetailActionListDialog audioDetailActionListDialog2 = this.fragment;
                SongMetadata song2 = audioDetailActionListDialog2.getSong();
                String deezerUrl = SongUtilsKt.getDeezerUrl(song2);
                Objects.requireNonNull(deezerUrl);
                audioDetailActionListDialog2.openUrl(deezerUrl);
                return;
            case 2:
                AudioDetailActionListDialog audioDetailActionListDialog3 = this.fragment;
                String itunesOpenUrl = audioDetailActionListDialog3.getSong().getItunesOpenUrl();
                Objects.requireNonNull(itunesOpenUrl);
                audioDetailActionListDialog3.openUrl(itunesOpenUrl);
                return;
            default:
                AudioDetailActionListDialog audioDetailActionListDialog4 = this.fragment;
                AdsUtils.shareText(audioDetailActionListDialog4.requireActivity(), SongUtilsKt.getShareText(audioDetailActionListDialog4.getSong()));
                audioDetailActionListDialog4.dismiss();
                return;
        }
    }
}
