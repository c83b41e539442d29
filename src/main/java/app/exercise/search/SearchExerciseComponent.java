/*
 * Injection entry point that SearchExerciseFragmentBase casts its component to.
 */
package app.exercise.search;

import ir.norrenix.diet.exercise.view.search.SearchExerciseFragment;

public interface SearchExerciseComponent {

    void injectSearchExerciseFragment(SearchExerciseFragment fragment) ;
}
