/*
 * Contract the Hilt component implements to inject ProblemsListFragment's dependencies.
 */
package app.problems;

import ir.norrenix.diet.faq.view.reportProblem.list.ProblemsListFragment;

public interface ProblemsListInjector {
    public void injectProblemsListFragment(ProblemsListFragment fragment);
}
