/*
 * Lists the bundled fonts. FontUtil matches XML fontType values against these ordinals, so the
 * order matters.
 */
package com.talmetec.libraries.font

enum class CHOFont {
    PROXIMA_NOVA_FONT_REGULAR,
    PROXIMA_NOVA_FONT_THIN,
    PROXIMA_NOVA_FONT_LIGHT,
    PROXIMA_NOVA_FONT_SEMI_BOLD,
    PROXIMA_NOVA_FONT_BOLD,
    FZSKBXKJW_FONT,
    DINCOND_MEDIUM
}
