/*
 * Bundles an id, Content, Title, media URL and MetaBox; unlocked and unlockTime are mutable,
 * defaulting false and 0.
 */
package dev.orange.seventysix.mod

data class ModData(
        val content: Content,
        val id: Int,
        val jetpack_featured_media_url: String,
        val meta_box: MetaBox,
        val title: Title,
        var unlocked: Boolean = false,
        var unlockTime: Long = 0L
)
