/*
 * Model type for the audio detail title; it declares no members.
 */
package com.draritix.tiktok.tikmatch.page.audiodetail.model;

public final class AudioDetailTitleModel {
}
