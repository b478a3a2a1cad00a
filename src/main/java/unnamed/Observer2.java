package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Receiver of a stream: items through onNext, ended by onError or onComplete.
 */
public interface Observer2<T> {
	/**
	 * Provides the Observer with a new item to observe.
	 *
	 * @param item
	 *            the item
	 */
	void onNext(T item);

	/**
	 * Notifies the Observer with the error.
	 *
	 * @param throwable the exception
	 */
	void onError(Throwable throwable);

	/**
	 * Notifies the Observer of completion.
	 */
	void onComplete();

	/**
	 * Hands over the handle the observer can use to dispose of the subscription.
	 */
	void onSubscribe(Disposable disposable);
}
