package com.melnobex.qifo.utils

import com.melnobex.qifo.model.ScriptSaveModel
import com.orhanobut.hawk.Hawk

/** The one draft of the role being created, kept in Hawk as a [ScriptSaveModel]. */
object DraftStore {
    private const val KEY_DRAFT = "script_draft"

    fun getDraftScript(): ScriptSaveModel? = Hawk.get<ScriptSaveModel>(KEY_DRAFT)

    /** Stores [draft] as the draft; without an argument the current draft is written back as it is. */
    fun saveDraft(draft: ScriptSaveModel? = getDraftScript()) {
        if (draft == null) return
        draft.is_caogao = 1
        Hawk.put(KEY_DRAFT, draft)
    }

    fun clearDraft() {
        Hawk.delete(KEY_DRAFT)
    }

    fun hasDraft(): Boolean = getDraftScript() != null
}

