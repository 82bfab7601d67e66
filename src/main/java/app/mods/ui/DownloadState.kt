/*
 * States of the mod download button, switched by the click handler.
 */
package app.mods.ui

enum class DownloadState {
    ERROR,
    DOWNLOAD,
    INSTALL,
    CHECK,
    FINISH
}
