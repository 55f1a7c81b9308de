/* Part of the stand-in for the "cesarz" web application (see README): users screens.
   Users list, add-user form, user edit with the rights tree (rights are stored, not enforced). */
(function () {
  'use strict';

  var el = App.el;
  // The rights tree: every node, groups included, is a right with a "has" checkbox.
  var RIGHTS = [
    { code: 'ADMIN', label: 'Administracja', children: [
      { code: 'ADMIN_USERS', label: 'Zarządzanie użytkownikami' },
      { code: 'ADMIN_RIGHTS', label: 'Nadawanie uprawnień' }] },
    { code: 'UNITS', label: 'Jednostki organizacyjne', children: [
      { code: 'UNITS_VIEW', label: 'Przeglądanie kartoteki jednostek' },
      { code: 'UNITS_CREATE', label: 'Dodawanie jednostek' },
      { code: 'UNITS_LIQUIDATE', label: 'Likwidacja jednostek' }] },
    { code: 'STATEMENTS', label: 'Sprawozdania finansowe', children: [
      { code: 'STATEMENTS_VIEW', label: 'Przeglądanie sprawozdań' },
      { code: 'STATEMENTS_EDIT', label: 'Wprowadzanie sprawozdań' },
      { code: 'STATEMENTS_APPROVE', label: 'Zatwierdzanie sprawozdań' },
      { code: 'STATEMENTS_DELETE', label: 'Usuwanie sprawozdań' },
      { code: 'STATEMENTS_IMPORT', label: 'Import sprawozdań' },
      { code: 'STATEMENTS_EXPORT', label: 'Eksport sprawozdań' }] }
  ];

  function byLogin(login) {
    return App.db.users.filter(function (u) { return u.login === login; })[0] || null;
  }

  // ---- users list -----------------------------------------------------------------------------------------------

  App.screens.users = function () {
    var selected = null;
    var tbody = el('tbody');
    App.db.users.forEach(function (u) {
      var row = el('tr', { style: 'cursor:pointer' }, [
        el('td', { text: u.login }),
        el('td', { text: String((u.rights || []).length) })
      ]);
      row.addEventListener('click', function () {
        Array.prototype.forEach.call(tbody.children, function (r) { r.classList.remove('selected'); });
        row.classList.add('selected');
        selected = u.login;
      });
      tbody.appendChild(row);
    });
    return {
      element: el('cesarz-users-table', {}, [el('div', {}, [el('table', {}, [
        el('thead', {}, [el('tr', {}, [el('th', { text: 'Login' }), el('th', { text: 'Liczba uprawnień' })])]),
        tbody
      ])])]),
      toolbar: [
        { id: 'toolbar-button-addUser', label: 'Dodaj użytkownika', onClick: function () { App.show('addUser'); } },
        { id: 'toolbar-button-editUser', label: 'Edytuj', onClick: function () {
          if (selected) App.show('editUser', selected);
        } }
      ]
    };
  };

  // ---- add user -------------------------------------------------------------------------------------------------

  App.screens.addUser = function () {
    var login = el('input', { id: 'login', type: 'text' });
    var password = el('input', { id: 'password', type: 'password' });
    var repeated = el('input', { id: 'repeatedPass', type: 'password' });
    function row(label, input) {
      return el('div', { class: 'form-group' }, [el('label', { for: input.id, text: label + ' ' }), input]);
    }
    var form = el('form', {}, [
      row('Login', login),
      row('Hasło', password),
      row('Powtórz hasło', repeated),
      el('button', { type: 'submit', class: 'btn btn-success' }, ['Zapisz'])
    ]);
    form.addEventListener('submit', function (event) {
      event.preventDefault();
      var reason = password.value !== repeated.value ? 'hasła nie są zgodne' : null;
      App.error(form, reason);
      if (reason) return;
      App.db.users.push({ login: login.value, password: password.value, rights: [] });
      App.save();
      App.show('users');
      App.success('Dodano użytkownika ' + login.value + '.');
    });
    return {
      element: el('ng-component', {}, [el('div', {}, [form])]),
      toolbar: [{ id: 'toolbar-button-navigateToList', label: 'Anuluj', onClick: function () { App.show('users'); } }]
    };
  };

  // ---- edit user and rights -------------------------------------------------------------------------------------

  App.screens.editUser = function (loginName) {
    var user = byLogin(loginName);
    var has = user.rights || [];
    var boxes = [];

    function node(right, depth) {
      var box = el('input', { type: 'checkbox', name: 'has', value: right.code });
      box.checked = has.indexOf(right.code) >= 0;
      boxes.push(box);
      var content = el('tree-node-content', {}, [box, ' ', el('label', { text: right.label, style: 'cursor:pointer' })]);
      content.querySelector('label').addEventListener('click', function () {
        Array.prototype.forEach.call(tree.querySelectorAll('tree-node-content'), function (c) {
          c.classList.remove('active');
        });
        content.classList.add('active');
      });
      return el('tree-node', { style: 'display:block; margin-left:' + (depth * 20) + 'px' }, [
        el('div', { class: 'node-wrapper' }, [content]),
        el('div', { class: 'tree-children' }, (right.children || []).map(function (c) { return node(c, depth + 1); }))
      ]);
    }
    var tree = el('tree-root', { style: 'display:block' });
    RIGHTS.forEach(function (r) { tree.appendChild(node(r, 0)); });

    var tabs = [
      el('tab', {}, [el('div', { class: 'form-group' }, [el('label', { text: 'Login: ' }), user.login])]),
      el('tab', { hidden: true }, [tree])
    ];
    var items = ['Dane użytkownika', 'Uprawnienia'].map(function (label, i) {
      var item = el('li', { class: i === 0 ? 'active' : null }, [el('a', { style: 'cursor:pointer', onclick: function () {
        items.forEach(function (li, j) {
          li.classList.toggle('active', j === i);
          tabs[j].hidden = j !== i;
        });
      } }, [el('span', { text: label })])]);
      return item;
    });

    var save = el('button', { class: 'btn btn-primary', onclick: function () {
      user.rights = boxes.filter(function (b) { return b.checked; }).map(function (b) { return b.value; });
      App.save();
      App.success('Zapisano uprawnienia użytkownika ' + user.login + '.');
    } }, ['Zapisz']);

    return {
      element: el('cesarz-user-edit', {}, [el('div', {}, [
        el('div', {}, [el('tabset', {}, [
          el('ul', { class: 'nav nav-tabs', style: 'list-style:none; padding:0; display:flex; gap:12px' }, items),
          el('div', { class: 'tab-content' }, tabs)
        ])]),
        el('div', { class: 'form-group' }, [el('div', { class: 'col-sm-offset-1 col-sm-10' }, [save])])
      ])]),
      toolbar: [{ id: 'toolbar-button-navigateToList', label: 'Powrót', onClick: function () { App.show('users'); } }]
    };
  };
}());
