package app.diet.util;

/**
 * Data Set을 불러오는 과정에서 동작하는 콜백 함수
 */
public interface LoadStateCallbacks {
	/** 불러오는 중일 때 동작 */
	void onLoading();

	/** 불러오기를 끝냈을 때 동작 */
	void onDone();
}
