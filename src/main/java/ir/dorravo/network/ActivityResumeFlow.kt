package ir.dorravo.network

/**
 * Maps a resumed activity name to work that updates the flow and logs the result or error, then
 * marks the session active.
 */
internal class ActivityResumeFlow(val sessionFlow: SessionFlow) : xe.n_2<String, we.b_2> {
    override fun apply(t: String): we.b_2 {
        return df.g_2(
            df.b_2(
                df.d_2(AddActivityTask(sessionFlow, t))
                    .c(ResumeLogAction(this))
                    .d(
                        ze.a_2.d,
                        ResumeErrorHandler(this),
                        ze.a_2.c,
                        ze.a_2.c,
                        ze.a_2.c,
                        ze.a_2.c
                    ),
                ResumeCompleteAction(this)
            ),
            ze.a_2.f
        )
    }
}
